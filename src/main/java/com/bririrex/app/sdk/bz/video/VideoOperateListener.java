package com.bririrex.app.sdk.bz.video;

public interface VideoOperateListener {
}
