package com.bririrex.app.sdk.provider;

public class VYDatabase {
}
