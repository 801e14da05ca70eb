package com.bririrex.app.sdk.transport.impl.http;

public class HttpRequest {
}
