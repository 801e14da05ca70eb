/*
 * Holds fixed app ID and secret strings, and builds bill numbers from a caller prefix plus the
 * current time.
 */
package com.bririrex.app.ui.util;

public class BeecloudUtil {
	public static final String APP_ID = "YOUR_BEECLOUD_APP_ID";
	public static final String APP_INNER_ID = "YOUR_BEECLOUD_APP_INNER_ID";
	public static final String APP_INNER_SECRET = "YOUR_BEECLOUD_APP_INNER_SECRET";
	public static final String APP_INNER_TEST_SECRET = "YOUR_BEECLOUD_APP_INNER_TEST_SECRET";
	public static final String SECRET = "YOUR_BEECLOUD_SECRET";
	public static final String TEST_SECRET = "YOUR_BEECLOUD_TEST_SECRET";
	
	public static String getBillNum(String pre) {
		// Integer division turns milliseconds into whole seconds, e.g. prefix "A" at 5000 ms gives
		// "A5"; calls within one second repeat a number.
		return pre + System.currentTimeMillis()/1000;
	}
}
