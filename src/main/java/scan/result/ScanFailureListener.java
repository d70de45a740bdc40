package scan.result;

import com.google.android.gms.tasks.OnFailureListener;

// Failure listener for gallery image scans; the error is ignored
public class ScanFailureListener implements OnFailureListener {
    /**
     * The fragment argument is not kept.
     */
    public ScanFailureListener(ScannerFragment fragment) {

    }

    /**
     * Scan errors are dropped without any message.
     */
    @Override
    public void onFailure(Exception e) {

    }
}
