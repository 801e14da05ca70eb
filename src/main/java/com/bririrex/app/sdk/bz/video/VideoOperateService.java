package com.bririrex.app.sdk.bz.video;

public class VideoOperateService {
}
