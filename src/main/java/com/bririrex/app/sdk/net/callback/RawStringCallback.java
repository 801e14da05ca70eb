/*
 * Hands the body to onSuccess unchanged, without any parsing.
 */
package com.bririrex.app.sdk.net.callback;

public abstract class RawStringCallback extends BasePostCallback<String> {

    @Override
    public void parseResponse(String body) {
        try {
            postSuccess(body);
        } catch (Exception e) {
            postParseError(e.getMessage());
            e.printStackTrace();
        }
    }
}
