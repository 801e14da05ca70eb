// Stand-in for libvlc's Util (org.videolan.libvlc, not served by Maven Central): platform version checks.
package org.videolan.libvlc;

import android.os.Build;

public class Util {
    public static boolean isICSOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
