/*
 * Checks how BinddingData turns an annex JSON array of typed file entries into one flat list for
 * the screens. The list holds a 图片 title, the img entries as UploadFileBean in their input order,
 * then a 视频 title and the video entries. A group with no entries gets an Integer marker right
 * after its title. getRecycleData gives beans without a leading title, and an empty list for null.
 */
package com.talteto.cloudfactory.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BinddingDataTest {

    private static final String ANNEX = "[{\"type\":\"video\",\"url\":\"v1\"},"
            + "{\"type\":\"img\",\"url\":\"i1\"},{\"type\":\"img\",\"url\":\"i2\"}]";

    @Test
    public void groupsImagesThenVideosUnderTheirTitles() {
        List<Object> data = BinddingData.getMaterData(ANNEX);
        // There are three entries plus two titles, so 2 images + 1 video + 2 = 5, even though the
        // video comes first in the JSON.
        assertEquals(5, data.size());
        assertEquals("图片", data.get(0));
        assertEquals("i1", ((UploadFileBean) data.get(1)).getUrl());
        assertEquals("i2", ((UploadFileBean) data.get(2)).getUrl());
        assertEquals("视频", data.get(3));
        assertEquals("v1", ((UploadFileBean) data.get(4)).getUrl());
        assertEquals(5, BinddingData.getCompleteData(ANNEX).size());
    }

    @Test
    public void marksEachEmptyGroup() {
        // With no entries at all, each title is followed by its marker: 1 for images and 2 for
        // videos.
        assertEquals(Arrays.asList("图片", 1, "视频", 2), BinddingData.getMaterData(""));
        assertEquals(Arrays.asList("图片", 1, "视频", 2), BinddingData.getCompleteData(null));
        List<Object> onlyImage = BinddingData.getMaterData("[{\"type\":\"img\",\"url\":\"i\"}]");
        // With one image, the list is 图片, the bean, then the video title and its marker 2 at
        // indexes 2 and 3.
        assertEquals(Arrays.asList("视频", 2), onlyImage.subList(2, 4));
        assertEquals(0, BinddingData.getRecycleData(null).size());
        assertSame(UploadFileBean.class, BinddingData.getRecycleData(ANNEX).get(0).getClass());
    }
}
