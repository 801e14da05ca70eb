package com.bririrex.app.sdk.transport.exception;

public class TransportException extends Exception {
}
