package com.bririrex.app.ui.widget;

/**
 * A page that shows one of the load states of {@link LoadingPage}.
 */
public interface IStateful {
    int STATE_LOADING = 1;
    int STATE_ERROR = 2;
    int STATE_EMPTY = 3;
    int STATE_SUCCESS = 4;

    void setState(int state);
}
