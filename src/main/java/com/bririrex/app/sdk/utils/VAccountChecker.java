package com.bririrex.app.sdk.utils;

public class VAccountChecker {
}
