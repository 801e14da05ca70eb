package com.bririrex.app.sdk.transport.utils.httpparalleldownload;

public class ParallelDownloader {
}
