// Stand-in for ML Kit's BarcodeScanner (not served).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** Scans the image: the task gives the codes found, an empty list when none. */
    Task<List<Barcode>> process(InputImage image);
}
