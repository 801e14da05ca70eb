package com.bririrex.app.sdk.utils.decoder;

/** The software live decoder (stand-in, see AbsH264Decoder). */
public class H264Decoder extends AbsH264Decoder {
}
