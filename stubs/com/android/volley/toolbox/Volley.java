// Stand-in for the maker's Volley fork (com.android.volley with an image file cache; the served Volley lacks ImageContainer.getDiskPath): makes the app's request queue.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;

public class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = new RequestQueue(new File(context.getCacheDir(), "volley"));
        queue.start();
        return queue;
    }
}
