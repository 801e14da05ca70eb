package com.bririrex.app.sdk.utils.s3udp;

public class S3UdpTransport {
}
