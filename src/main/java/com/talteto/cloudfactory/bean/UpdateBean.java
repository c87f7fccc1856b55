/*
 * Holds the fields of an update description read by Gson: the @SerializedName keys map snake_case
 * JSON names such as apk_file_url onto camelCase fields, and each accessor passes its value
 * through unchanged.
 */
package com.talteto.cloudfactory.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    /**
     * A Java field can be renamed freely while its annotation keeps the JSON key; changing the
     * annotation string breaks the mapping for that key.
     */
    @SerializedName("apk_file_url")
    private String apkFileUrl;
    @SerializedName("target_size")
    private String targetSize;
    @SerializedName("update")
    private String update;
    /**
     * Boxed Boolean, so isConstraint returns null when the key is absent; using it directly in an
     * if test unboxes it and then throws NullPointerException.
     */
    @SerializedName("constraint")
    private Boolean constraint;
    @SerializedName("new_version")
    private String newVersion;
    @SerializedName("update_log")
    private String updateLog;
    @SerializedName("new_md5")
    private String newMd5;

    public String getTargetSize() {
        return targetSize;
    }

    public void setTargetSize(String targetSize) {
        this.targetSize = targetSize;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public Boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(Boolean constraint) {
        this.constraint = constraint;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getNewMd5() {
        return newMd5;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "targetSize='" + targetSize + '\'' +
                ", update='" + update + '\'' +
                ", constraint=" + constraint +
                ", newVersion='" + newVersion + '\'' +
                ", apkFileUrl='" + apkFileUrl + '\'' +
                ", updateLog='" + updateLog + '\'' +
                ", newMd5='" + newMd5 + '\'' +
                '}';
    }

    public void setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
    }
}
