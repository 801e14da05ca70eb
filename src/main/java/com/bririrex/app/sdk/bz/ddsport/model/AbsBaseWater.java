package com.bririrex.app.sdk.bz.ddsport.model;

public abstract class AbsBaseWater {
}
