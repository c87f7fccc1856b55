/*
 * Gives read access to the envelope fields: code and msg come from BaseBean, and data is typed by
 * T so that Gson fills it through the type CallBackOption captures.
 */
package com.talteto.cloudfactory.net;

import com.talteto.cloudfactory.bean.BaseBean;

/**
 * The server's reply envelope, {"code":0,"msg":"...","data":...}: code 0 is success and 301 a
 * rejected account. A paged list is an HttpData whose data is another HttpData holding the list.
 * Read raw (HttpData without a type argument), data is what Gson makes of the JSON alone.
 */
public class HttpData<T> extends BaseBean {
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
