// Stand-in for ShareSDK (cn.sharesdk, not served by Maven Central): the QZone share target.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME, "com.qzone");
    }
}
