/*
 * Holds three strings whose @SerializedName keys equal the field names; the annotations pin those
 * JSON keys even if a field is renamed or a Gson naming policy would otherwise change them.
 */
package com.talteto.cloudfactory.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayBindBean implements Serializable {

    @SerializedName("wechatOpenid")
    private String wechatOpenid;
    @SerializedName("wechatHeadImg")
    private String wechatHeadImg;
    @SerializedName("wechatNickName")
    private String wechatNickName;

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public String getWechatHeadImg() {
        return wechatHeadImg;
    }

    public void setWechatHeadImg(String wechatHeadImg) {
        this.wechatHeadImg = wechatHeadImg;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }
}
