package com.bririrex.app.sdk.player;

public class TcpDirectMediaPlayer {
}
