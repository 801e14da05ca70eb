package com.bririrex.app.sdk.bz.phone;

public interface NetworkSwitchListener {
}
