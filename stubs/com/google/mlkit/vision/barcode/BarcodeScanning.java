// Stand-in for ML Kit's BarcodeScanning (not served): the scanner client.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner for every format. */
    public static BarcodeScanner getClient() {
        return new BarcodeScannerImpl(new BarcodeScannerOptions(0, null));
    }
}
