/*
 * Wraps a value with a checked flag that can be toggled. Instances come only from create, because
 * the constructor is private.
 */
package com.bririrex.app.ui.common;

/**
 * A list entry with a checked state.
 */
public class SelectItem<T> {
    private final T data;
    private boolean check;

    private SelectItem(T data, boolean check) {
        this.data = data;
        this.check = check;
    }

    public static <T> SelectItem<T> create(T data, boolean check) {
        return new SelectItem<>(data, check);
    }

    public T getData() {
        return data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
