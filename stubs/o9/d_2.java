// Stand-in for ML Kit's barcode scanner factory (not served).
package o9;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public class d_2 {
    /** A scanner with these options. */
    public BarcodeScannerImpl a(m9.c_2 options) {
        return new BarcodeScannerImpl(options);
    }
}
