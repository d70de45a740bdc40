package app.camera;

import scan.result.ScannerFragment;

/**
 * Gets the camera provider for the fragment and binds the camera to it.
 */
public class f_2 implements Runnable {
    public final ScannerFragment fragment;

    public f_2(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScannerFragment.cameraProvider = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(fragment.k());
        fragment.bindCamera(ScannerFragment.cameraProvider);
    }
}
