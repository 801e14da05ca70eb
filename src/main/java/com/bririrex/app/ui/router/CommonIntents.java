package com.bririrex.app.ui.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bririrex.app.ui.activity.WebActivity;

/**
 * Intents that several screens start.
 */
public class CommonIntents {

    /** Opens a page in the in-app browser. */
    public static void toWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
