// Stand-in for ML Kit's BarcodeScanner (not served).
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** Scans the image: the task gives the codes found, an empty list when none. */
    x6.i_2<List<Barcode>> process(InputImage image);
}
