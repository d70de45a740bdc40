package app.camera;

import scan.result.ScannerFragment;

/**
 * Gets the camera provider for the fragment and binds the camera to it.
 */
public class CameraBindTask implements Runnable {
    public final ScannerFragment fragment;

    public CameraBindTask(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScannerFragment.cameraProvider = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(fragment.getContext());
        fragment.bindCamera(ScannerFragment.cameraProvider);
    }
}
