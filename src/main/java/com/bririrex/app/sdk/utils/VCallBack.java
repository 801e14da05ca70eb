package com.bririrex.app.sdk.utils;

/** A callback with one value in and one out. */
public interface VCallBack {
    Object callBack(Object obj);
}
