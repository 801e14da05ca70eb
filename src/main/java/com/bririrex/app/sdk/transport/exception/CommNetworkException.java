package com.bririrex.app.sdk.transport.exception;

public class CommNetworkException extends Exception {
}
