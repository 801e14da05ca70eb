package com.bririrex.app.sdk.player;

public interface PlayerSpecialOprateInterface {
}
