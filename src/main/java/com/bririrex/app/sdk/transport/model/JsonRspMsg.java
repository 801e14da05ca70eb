package com.bririrex.app.sdk.transport.model;

import org.json.JSONObject;

/** A RspMsg whose data is JSON. */
public class JsonRspMsg extends RspMsg {
    public JSONObject jsonRstData;
}
