package com.bririrex.app.sdk.transport.constant;

public class TransportConstants {
}
