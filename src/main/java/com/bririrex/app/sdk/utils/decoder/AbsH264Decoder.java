package com.bririrex.app.sdk.utils.decoder;

public abstract class AbsH264Decoder {
}
