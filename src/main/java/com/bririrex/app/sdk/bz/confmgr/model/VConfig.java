package com.bririrex.app.sdk.bz.confmgr.model;

public class VConfig {
}
