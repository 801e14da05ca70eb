package com.bririrex.app.sdk.bz.devnet.model;

/** One level of the address picker (province, city, county). */
public interface AddrInterface {
    /** The name shown in the picker. */
    String getName();
}
