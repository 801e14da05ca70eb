package com.bririrex.app.sdk.transport.exception;

public class TransportUnInitiallizedException extends Exception {
}
