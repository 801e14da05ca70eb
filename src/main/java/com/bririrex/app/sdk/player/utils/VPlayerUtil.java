package com.bririrex.app.sdk.player.utils;

public class VPlayerUtil {
}
