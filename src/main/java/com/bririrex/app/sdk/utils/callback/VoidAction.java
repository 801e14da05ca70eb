/*
 * A one-method callback that is invoked with no arguments and gives no result.
 */
package com.bririrex.app.sdk.utils.callback;

public interface VoidAction {
    void invoke();
}
