/*
 * Generic one-method callback that hands a value of type T to its implementer.
 */
package com.talteto.cloudfactory.net;

public interface ILoadBind<T> {
    void excute(T t);
}
