package com.bririrex.app.sdk.jni.sranalysis;

public class SRAnalysisService {
}
