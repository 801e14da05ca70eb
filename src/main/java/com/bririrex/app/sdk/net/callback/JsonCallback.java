/*
 * Parses the body as a JSONObject; a body that is not valid JSON goes to onParseError with the
 * exception's message.
 */
package com.bririrex.app.sdk.net.callback;

import org.json.JSONObject;

public abstract class JsonCallback extends BasePostCallback<JSONObject> {

    @Override
    public void parseResponse(String body) {
        try {
            postSuccess(new JSONObject(body));
        } catch (Exception e) {
            postParseError(e.getMessage());
            e.printStackTrace();
        }
    }
}
