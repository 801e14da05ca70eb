package com.bririrex.app.sdk.transport.model;

public class SendMsg {
}
