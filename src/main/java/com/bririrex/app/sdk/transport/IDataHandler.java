package com.bririrex.app.sdk.transport;

public interface IDataHandler {
}
