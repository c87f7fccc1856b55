/*
 * A case record held read-only: getters only, with no constructor or setter.
 */
package com.talteto.cloudfactory.bean;

/**
 * A featured case (caseList, caseInfo); caseContent is HTML.
 */
public class HomeCaseBean {

    private int id;
    private String caseTitle;
    private String imgUrl;
    private String createTime;
    private String caseContent;

    public int getId() {
        return id;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * HTML, so render it as markup rather than as plain text.
     */
    public String getCaseContent() {
        return caseContent;
    }
}
