/*
 * JSON object used as a POST body, with a chaining setter and a key-by-key merge.
 */
package com.bririrex.app.sdk.net.params;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequestParams extends JSONObject {

    /**
     * Copies every key of other into this, overwriting keys that are already present; other must
     * not be null.
     */
    public void copy(PostRequestParams other){
        if(other.isEmpty()){
            return;
        }
        try {
            Iterator<String> keys = other.keys();
            while (keys.hasNext()){
                String key = keys.next();
                this.setParams(key, other.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isEmpty(){
        return length() <= 0;
    }

    /**
     * Exceptions from put are printed and swallowed, and this is returned either way so calls can
     * chain.
     */
    public PostRequestParams setParams(String key, Object value) {
        try {
            super.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

}
