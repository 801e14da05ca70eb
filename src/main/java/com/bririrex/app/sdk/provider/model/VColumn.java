package com.bririrex.app.sdk.provider.model;

/** A column a DAO's table must have: name, SQL type and default (null for none). */
public class VColumn {
    public final String name;
    public final String type;
    public final String dftValue;

    public VColumn(String name, String type, String dftValue) {
        this.name = name;
        this.type = type;
        this.dftValue = dftValue;
    }
}
