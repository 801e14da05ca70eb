package com.bririrex.app.sdk.player;

public class UnsupportPlayerException extends Exception {
}
