package com.bririrex.app.sdk.jni.model.input;

public class SR_S_INPUT_INFO {
}
