package com.bririrex.app.sdk.utils.file;

public class FileCompatUtils {
}
