package com.bririrex.app.sdk.utils.iovudp;

public class IOVWifiUtils {
}
