/*
 * Holds a numeric code defaulting to 0 and a message defaulting to empty.
 */
package com.talteto.cloudfactory.bean;

public class BaseBean {
    public int code = 0;

    public String msg = "";
}
