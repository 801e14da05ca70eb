package com.bririrex.app.sdk.net.params;

public class GetRequestParams {
}
