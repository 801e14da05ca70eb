package com.bririrex.app.sdk.utils;

public interface VCallBack {
}
