package com.bririrex.app.sdk.bz.confmgr.service;

public class ConfigMgr {
}
