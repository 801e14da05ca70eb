package com.bririrex.app.sdk.widget;

public class WeakHandler extends android.os.Handler {
}
