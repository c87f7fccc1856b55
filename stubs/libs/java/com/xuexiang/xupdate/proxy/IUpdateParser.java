/*
 * Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate.proxy), a library the registry
 * doesn't serve: turns the update server's JSON into an UpdateEntity, at once or, when
 * isAsyncParser() is true, through the callback.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {
    boolean isAsyncParser();

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;
}
