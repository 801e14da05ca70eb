package com.bririrex.app.sdk.provider;

public abstract class DbDao {
}
