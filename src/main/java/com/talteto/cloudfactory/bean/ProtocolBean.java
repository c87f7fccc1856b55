/*
 * Three strings with getters and no setters, filled only reflectively.
 */
package com.talteto.cloudfactory.bean;

/**
 * An agreement's text (protocolInfo); protocolContent is HTML.
 */
public class ProtocolBean {

    private String protocolName;
    /**
     * HTML, so render it as markup rather than plain text.
     */
    private String protocolContent;
    private String createTime;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
