/*
 * Supplies an update-response parser to the XUpdate library through its IUpdateParser interface.
 */
package com.talteto.cloudfactory.utils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class CustomUpdateParser implements IUpdateParser {
    @Override
    public boolean isAsyncParser() {
        return false;
    }

    /**
     * Returns null for every input, whatever the JSON contains.
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {

    }
}
