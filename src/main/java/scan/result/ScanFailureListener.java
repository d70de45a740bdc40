package scan.result;

// Failure listener for gallery image scans; the error is ignored
public class ScanFailureListener implements x6.e_2 {
    /**
     * The fragment argument is not kept.
     */
    public ScanFailureListener(ScannerFragment fragment) {

    }

    /**
     * Scan errors are dropped without any message.
     */
    @Override
    public void X(Exception e) {

    }
}
