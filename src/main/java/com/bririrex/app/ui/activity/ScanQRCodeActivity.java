package com.bririrex.app.ui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner of the warranty check (ScanOptions.setCaptureActivity): the barcode library's
 * capture screen, held in portrait by the manifest.
 */
public class ScanQRCodeActivity extends CaptureActivity {
}
