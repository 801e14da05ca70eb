package com.bririrex.app.sdk.bz.alarmmgr.model;

public class Alarm {
}
