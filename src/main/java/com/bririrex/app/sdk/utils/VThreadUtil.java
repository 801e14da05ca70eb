/*
 * Sleeps; an interruption restores the thread's interrupt flag rather than throwing.
 */
package com.bririrex.app.sdk.utils;

public class VThreadUtil {
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
