package com.bririrex.app.sdk.transport.utils;

public class HttpDownloader {
}
