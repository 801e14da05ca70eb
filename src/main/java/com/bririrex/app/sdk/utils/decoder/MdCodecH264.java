package com.bririrex.app.sdk.utils.decoder;

public class MdCodecH264 {
}
