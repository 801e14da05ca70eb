package com.bririrex.app.sdk.utils.decoder;

public interface IDecoder {
}
