package com.bririrex.app.sdk.transport.model;

/** A message the device sends by itself (not the answer to a command). */
public class AsynRspMsg extends RspMsg {
}
