// Stand-in for the maker's Volley fork (com.android.volley with an image file cache; the served Volley lacks ImageContainer.getDiskPath): a failed request.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
