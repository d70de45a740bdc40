package scan.result;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import x6.i_2;

// Completion listener for gallery image scans; does nothing
public class ScanSuccessListener implements x6.d_2<List<Barcode>> {

    /**
     * The fragment argument is not stored.
     */
    public ScanSuccessListener(ScannerFragment fragment) {

    }
    @Override
    public void i(i_2<List<Barcode>> task) {

    }
}
