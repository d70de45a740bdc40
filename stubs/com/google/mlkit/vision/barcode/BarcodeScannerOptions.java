// Stand-in for ML Kit's BarcodeScannerOptions (not served): the formats to look for (a bit mask of
// format numbers, 0 for all) and the executor to decode on (null: the caller's thread).
package com.google.mlkit.vision.barcode;

import java.util.concurrent.Executor;

public class BarcodeScannerOptions {
    public final int a;
    public final Executor b;

    public BarcodeScannerOptions(int formats, Executor executor) {
        this.a = formats;
        this.b = executor;
    }
}
