package com.bririrex.app.sdk.bz.usermgr;

/**
 * A server answer: the parsed object and the fault number (0 success, negative a local failure).
 */
public class SvrRstWrapper<T> {
    public T obj;
    public int faultNo;

    public SvrRstWrapper(T obj, int faultNo) {
        this.obj = obj;
        this.faultNo = faultNo;
    }
}
