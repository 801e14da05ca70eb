package com.bririrex.app.sdk.jni.model.output;

public class SR_S_FEATURE_INFO {
}
