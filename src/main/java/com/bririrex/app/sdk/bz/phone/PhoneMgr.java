package com.bririrex.app.sdk.bz.phone;

public class PhoneMgr {
}
