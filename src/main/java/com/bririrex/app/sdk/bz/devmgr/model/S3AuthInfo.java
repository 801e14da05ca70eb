package com.bririrex.app.sdk.bz.devmgr.model;

public class S3AuthInfo {
}
