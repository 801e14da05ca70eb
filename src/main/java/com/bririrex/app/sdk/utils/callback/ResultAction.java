package com.bririrex.app.sdk.utils.callback;

public interface ResultAction {
}
