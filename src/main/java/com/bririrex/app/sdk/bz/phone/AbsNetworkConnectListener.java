package com.bririrex.app.sdk.bz.phone;

public abstract class AbsNetworkConnectListener {
}
