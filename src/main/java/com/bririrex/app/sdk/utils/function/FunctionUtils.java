package com.bririrex.app.sdk.utils.function;

public class FunctionUtils {
}
