package com.bririrex.app.sdk.provider.model;

public class VColumn {
}
