package com.bririrex.app.sdk.bz.albummgr.service;

public class DownloadMgr {
}
