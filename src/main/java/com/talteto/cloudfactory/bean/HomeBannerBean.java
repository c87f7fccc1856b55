/*
 * Serializable, so the whole entry travels in a Bundle; all four string fields go with it.
 */
package com.talteto.cloudfactory.bean;

import java.io.Serializable;

/**
 * A home carousel entry (carouselList); content is HTML. Carried to BannerDetailsctivity under
 * "bean".
 */
public class HomeBannerBean implements Serializable {

    /**
     * The URL HomeBannerAdapter loads into the carousel page.
     */
    private String imgUrl;
    private String title;
    private String createTime;
    private String content;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
