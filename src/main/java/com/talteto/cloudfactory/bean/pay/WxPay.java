/*
 * Holds the parameters of a signed payment request as plain strings. Gson, whose annotation it
 * carries, maps JSON by field name, so the JSON keys are the lowercase field names (prepayid,
 * partnerid, appid, timestamp, noncestr, sign) rather than the camel-case accessor names. The one
 * exception is the package key.
 */
package com.talteto.cloudfactory.bean.pay;

import com.google.gson.annotations.SerializedName;

public class WxPay{
        private String sign;
        private String prepayid;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPrepayId() {
            return prepayid;
        }

        public void setPrepayId(String prepayId) {
            this.prepayid = prepayId;
        }

    private String partnerid;
    private String appid;
    /**
     * package is a reserved word in Java, so the field is named packageX and this annotation maps
     * it to the JSON key package for both reading and writing.
     */
    @SerializedName("package")
    private String packageX;

    public String getPartnerId() {
        return partnerid;
    }

    public void setPartnerId(String partnerId) {
        this.partnerid = partnerId;
    }

    public String getAppId() {
            return appid;
        }

        public void setAppId(String appId) {
            this.appid = appId;
        }


    private String timestamp;
    private String noncestr;

    public String getTimeStamp() {
            return timestamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timestamp = timeStamp;
        }

        public String getNonceStr() {
            return noncestr;
        }

        public void setNonceStr(String nonceStr) {
            this.noncestr = nonceStr;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }


}
