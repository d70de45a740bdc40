/*
 * scanBitmap in ScannerFragment attaches this to every gallery scan task; its constructor keeps no
 * fragment reference and onComplete has an empty body.
 */
package scan.result;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Completion listener for gallery image scans; does nothing
public class ScanSuccessListener implements OnCompleteListener<List<Barcode>> {

    public ScanSuccessListener(ScannerFragment fragment) {

    }
    @Override
    public void onComplete(Task<List<Barcode>> task) {

    }
}
