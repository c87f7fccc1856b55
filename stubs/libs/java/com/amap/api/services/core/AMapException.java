/*
 * Stand-in for AMap search's AMapException (com.amap.api.services; its server can't be had, so
 * the search is a stand-in): a failed search. The stand-in search answers locally and never
 * throws it.
 */
package com.amap.api.services.core;

/**
 * Only a message, unlike AMap's, which also carries an error code.
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
