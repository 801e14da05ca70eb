package com.bririrex.app.sdk.utils.decoder;

/** The MediaCodec live decoder (stand-in, see AbsH264Decoder). */
public class MdCodecH264 extends AbsH264Decoder {
}
