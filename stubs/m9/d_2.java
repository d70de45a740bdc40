// Stand-in for ML Kit's BarcodeScanning (not served): the scanner client.
package m9;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public final class d_2 {
    private d_2() {
    }

    /** A scanner for every format. */
    public static b_2 a() {
        return new BarcodeScannerImpl(new c_2(0, null));
    }
}
