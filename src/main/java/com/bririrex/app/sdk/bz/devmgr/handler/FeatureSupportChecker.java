package com.bririrex.app.sdk.bz.devmgr.handler;

public class FeatureSupportChecker {
}
