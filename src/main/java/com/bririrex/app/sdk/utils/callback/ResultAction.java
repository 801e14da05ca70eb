/*
 * A one-method callback that is handed a single result of type T.
 */
package com.bririrex.app.sdk.utils.callback;

public interface ResultAction<T> {
    void invoke(T result);
}
