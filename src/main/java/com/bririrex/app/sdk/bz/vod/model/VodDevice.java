package com.bririrex.app.sdk.bz.vod.model;

public class VodDevice {
}
