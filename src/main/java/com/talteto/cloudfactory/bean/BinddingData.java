/*
 * Holds a won bid's progress as received, plus static helpers that turn an annex's JSON text into
 * display lists. getRecycleData parses the text; getMaterData splits the parsed files by type into
 * titled groups with markers for empty groups; getCompleteData reuses that grouping unchanged.
 */
package com.talteto.cloudfactory.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress of the bid a worker won (biddingInfo): the times of each step and the files the
 * worker attached at sign-in, at the material check and at completion. Each annex is a JSON array
 * of {type, url}.
 */
public class BinddingData {

    private String appointTime;
    private String signTime;
    private String materialTime;
    private String abnormalReason;
    private String confirmTime;
    private String completeTime;
    /**
     * Integer, not int, so an absent value stays null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    private Integer recoveryFlag;
    private Integer materialFlag;
    /**
     * Raw JSON text; pass it to getRecycleData or getMaterData to get file objects.
     */
    private String signAnnex;
    private String materialAnnex;
    private String completeAnnex;

    public String getAppointTime() {
        return appointTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getMaterialTime() {
        return materialTime;
    }

    public String getAbnormalReason() {
        return abnormalReason;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public Integer getRecoveryFlag() {
        return recoveryFlag;
    }

    public Integer getMaterialFlag() {
        return materialFlag;
    }

    public String getSignAnnex() {
        return signAnnex;
    }

    public String getMaterialAnnex() {
        return materialAnnex;
    }

    public String getCompleteAnnex() {
        return completeAnnex;
    }

    /**
     * The files of an annex in their order; an empty list for a null or empty annex.
     */
    public static List<UploadFileBean> getRecycleData(String annex) {
        // Blank or whitespace-only text is answered without parsing.
        if (annex == null || annex.trim().isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds UploadFileBean
        // objects rather than maps; malformed JSON throws JsonSyntaxException to the caller.
        List<UploadFileBean> files = new Gson().fromJson(annex, new TypeToken<List<UploadFileBean>>() {
        }.getType());
        // Gson returns null for a literal JSON null, so this keeps the result non-null.
        return files == null ? new ArrayList<>() : files;
    }

    /**
     * The material photos as FinishOrderFragment's grid lists them: the title "图片", then each
     * "img" file or the empty marker 1, then the title "视频", then every other file or the empty
     * marker 2.
     */
    public static List<Object> getMaterData(String annex) {
        // Two buckets keep each group in annex order while splitting by type.
        List<Object> images = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        for (UploadFileBean file : getRecycleData(annex)) {
            // The constant comes first, so a file with a null type goes to the video group instead
            // of throwing.
            if ("img".equals(file.getType())) {
                images.add(file);
            } else {
                videos.add(file);
            }
        }
        List<Object> data = new ArrayList<>();
        data.add("图片");
        // The markers are Integers, distinct from the String titles and the UploadFileBean items,
        // so a grid can tell row kinds apart by class; for example, one img and nothing else gives
        // [图片, img, 视频, 2], and a null annex gives [图片, 1, 视频, 2].
        if (images.isEmpty()) {
            data.add(1);
        }
        data.addAll(images);
        data.add("视频");
        if (videos.isEmpty()) {
            data.add(2);
        }
        data.addAll(videos);
        return data;
    }

    /**
     * The completion photos, grouped as {@link #getMaterData(String)} groups the material ones.
     */
    public static List<Object> getCompleteData(String annex) {
        // Delegates unchanged, so any change to getMaterData changes both lists.
        return getMaterData(annex);
    }
}
