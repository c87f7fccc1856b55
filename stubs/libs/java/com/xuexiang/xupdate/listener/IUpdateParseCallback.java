/*
 * Stand-in for XUpdate's IUpdateParseCallback (com.xuexiang.xupdate.listener), a library the
 * registry doesn't serve. The app's only parser (utils/CustomUpdateParser) takes it without
 * calling it, so it declares nothing.
 */
package com.xuexiang.xupdate.listener;

/**
 * Declares nothing here; the library's interface has onParseResult(UpdateEntity).
 */
public interface IUpdateParseCallback {
}
