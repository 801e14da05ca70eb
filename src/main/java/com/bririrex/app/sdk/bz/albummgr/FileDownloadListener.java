package com.bririrex.app.sdk.bz.albummgr;

public interface FileDownloadListener {
}
