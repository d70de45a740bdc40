// Stand-in for ML Kit's barcode scanner factory (not served).
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public class BarcodeScannerFactory {
    /** A scanner with these options. */
    public BarcodeScannerImpl create(BarcodeScannerOptions options) {
        return new BarcodeScannerImpl(options);
    }
}
