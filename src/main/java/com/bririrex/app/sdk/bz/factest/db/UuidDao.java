package com.bririrex.app.sdk.bz.factest.db;

public class UuidDao {
}
