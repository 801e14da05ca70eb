package com.bririrex.app.sdk.common;

public interface VCallBack {
}
