package com.bririrex.app.sdk.bz.albummgr.mode;

public class VAlbum {
}
