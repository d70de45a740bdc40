/*
 * Runs the live barcode scanner screen: it binds a preview and an image analysis use case to the
 * camera, drives zoom, torch and settings from its buttons, and scans images picked from the
 * gallery. The constructor registers a gallery launcher whose callback decodes the picked image
 * and passes it to scanBitmap. onViewCreated wires the views and posts CameraBindTask. bindCamera
 * builds the use cases, installs a BarcodeAnalyzer and keeps the bound camera in a static field
 * that zoom and torch read. The static isScanning flag links onPause to onResume, so onResume
 * rebinds only after a successful onPause.
 */
package scan.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.ZoomControl;
import androidx.camera.camera2.internal.ZoomRatioRequest;
import androidx.camera.camera2.internal.ZoomStateImpl;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ForwardingAnalyzer;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentResultLauncher;
import androidx.fragment.app.ResultRegistration;
import androidx.fragment.app.ResultRegistryProvider;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.setting.SettingActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.CameraBindTask;

import ads.AdsHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class ScannerFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and read by the gallery callback, the beep player, every toast and the
     * settings click; because it is static, the context of the most recently attached instance is
     * used by all instances.
     */
    public static Context context = null;

    public ExecutorService cameraExecutor;
    public ImageView settingButton, flashOnButton, flashOffButton, zoomButton, zoomActiveButton, galleryButton;
    public PreviewView previewView;
    /**
     * Static and assigned by bindCamera, so onPause clears the analyzer of the analysis bound most
     * recently by any instance.
     */
    public static ImageAnalysis imageAnalysis = null;
    /**
     * Assigned by bindCamera; the zoom listener skips its work while this is null, and toggleFlash
     * catches the resulting exception and shows a toast.
     */
    public static Camera camera = null;
    public static MediaPlayer beepPlayer;
    public boolean flashOn = false;
    public SeekBar zoomSeekBar;
    /**
     * onResume passes this to bindCamera when rebinding, and onPause unbinds every use case from
     * it.
     */
    public static ProcessCameraProvider cameraProvider = null;

    /**
     * Set true in onCreateView and set false only after onPause has cleared the analyzer and
     * unbound the camera.
     */
    public static boolean isScanning = false;

    /**
     * Builds the gallery launcher from three parts: a StartActivityForResult contract, a callback
     * that scans the picked image, and a registration that runs now or is queued until the
     * fragment attaches.
     */
    public ScannerFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                // Only RESULT_OK is handled, so a cancelled picker produces no work and no
                // message.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        // Uses the static context set in onAttach, so onAttach must have run before a result can
                        // be handled.
                        InputStream stream = context.getContentResolver().openInputStream(data.getData());
                        // decodeStream returns null for data it cannot decode, and in that case
                        // the callback ends without scanning or a toast.
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        if (bitmap != null) {
                            scanBitmap(ScannerFragment.this, bitmap);
                        }
                    } catch (IOException e) {
                        // Only IOException is caught, so a failure to open the stream and a
                        // failure to close it both end in the same toast.
                        e.printStackTrace();
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Registers the gallery result callback the same way the fragment library does
        ResultRegistryProvider registryProvider = new ResultRegistryProvider(this);
        // Registration is refused once mState is past 1, as the message says.
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same reference is given to the registration and to the launcher built below.
        AtomicReference reference = new AtomicReference<>();
        ResultRegistration registration = new ResultRegistration(this, registryProvider, reference, contract, callback);
        // When mState is 0 or more the registration runs now. Otherwise it is queued in
        // mOnPreAttachedListeners to run later.
        if (mState >= 0) {
            registration.a();
        } else {
            mOnPreAttachedListeners.add(registration);
        }
        // The double cast only changes the generic type; launch calls on galleryLauncher go to
        // this FragmentResultLauncher.
        galleryLauncher = (ActivityResultLauncher<Intent>) (ActivityResultLauncher) new FragmentResultLauncher(this, reference, contract);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks scanning active as soon as the view is created, so onResume does not bind a second time.
        isScanning = true;
        return inflater.inflate(app.qrscanner.barcodereader.R.layout.fragment_qr_scanner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        previewView = view.findViewById(app.qrscanner.barcodereader.R.id.cameraX_preview);
        settingButton = view.findViewById(app.qrscanner.barcodereader.R.id.imgSetting);
        zoomSeekBar = view.findViewById(app.qrscanner.barcodereader.R.id.seekBar);
        zoomButton = view.findViewById(app.qrscanner.barcodereader.R.id.imgZoomButton);
        zoomActiveButton = view.findViewById(app.qrscanner.barcodereader.R.id.imgZoomActive);
        galleryButton = view.findViewById(app.qrscanner.barcodereader.R.id.imgGallery);
        flashOffButton = view.findViewById(app.qrscanner.barcodereader.R.id.imgFlashOff);
        flashOnButton = view.findViewById(app.qrscanner.barcodereader.R.id.imgFlashOn);

        // A view made again replaces the player, so the one it had is released first.
        if (beepPlayer != null) {
            beepPlayer.release();
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, so beepPlayer can
        // be null after this line.
        beepPlayer = MediaPlayer.create(context, app.qrscanner.barcodereader.R.raw.beep);

        // A fresh pool with 8 core threads is created on every view creation; bindCamera gives it
        // to the analysis as the frame executor, and onDestroy shuts it down.
        cameraExecutor = new ScheduledThreadPoolExecutor(8);
        // post queues CameraBindTask on the UI thread through the view, so the task runs after
        // this method has returned.
        previewView.post(new CameraBindTask(this));

        settingButton.setOnClickListener(this);
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (camera != null) {
                    // Progress maps linearly, so progress 50 gives a linear zoom of 0.5.
                    float linearZoom = (float) progress / 100;
                    Camera2CameraControlImpl cameraControlImpl = (Camera2CameraControlImpl) camera.getCameraControl();
                    // When the control is not in use, no zoom is applied and the listener returns
                    // without any effect.
                    if (!cameraControlImpl.isControlInUse()) {
                        new CameraControl.OperationCanceledException("Camera is not active.");
                    } else {
                        ZoomControl zoomControl = cameraControlImpl.zoomControl;
                        ZoomStateImpl zoomStateHolder = zoomControl.currentZoomState;
                        ListenableFuture zoomFuture;
                        // The labelled block lets a rejected zoom value skip the live-data update
                        // and the ratio request, leaving a failed future in zoomFuture.
                        updateZoom:
                        {
                            ZoomState zoomState;
                            // The zoom state is changed and snapshotted under its own lock, so the
                            // immutable copy matches the value that was just set.
                            synchronized (zoomStateHolder) {
                                try {
                                    // Linear zoom is defined on 0 to 1, so a rejected value, such
                                    // as one above 1 from a seek bar whose max exceeds 100, lands
                                    // in the catch.
                                    zoomControl.currentZoomState.setLinearZoom(linearZoom);
                                    zoomState = ImmutableZoomState.create(zoomControl.currentZoomState);
                                } catch (IllegalArgumentException ex) {
                                    zoomFuture = new ImmediateFuture.ImmediateFailedFuture<>(ex);
                                    break updateZoom;
                                }
                            }
                            // Observers of the zoom live data see the new state before the camera
                            // request for that ratio is built.
                            zoomControl.updateLiveData(zoomState);
                            zoomFuture = CallbackToFutureAdapter.getFuture(new ZoomRatioRequest(zoomControl, zoomState));
                        }
                        Futures.nonCancellationPropagating(zoomFuture);
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        zoomButton.setOnClickListener(this);
        zoomActiveButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        flashOnButton.setOnClickListener(this);
        flashOffButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because the field is static, this context also becomes the one that every other instance
        // uses.
        ScannerFragment.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // If imageAnalysis or cameraProvider is still null, the exception is caught and the
            // toast shows; isScanning then stays true, so onResume does not rebind.
            imageAnalysis.clearAnalyzer();
            cameraProvider.unbindAll();
            // isScanning only turns false if both calls before it succeed. onResume rebinds only in that
            // case.
            isScanning = false;
        } catch (Exception ex) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds only after onPause has turned scanning off, so the camera is not bound twice.
        if (!isScanning) {
            bindCamera(cameraProvider);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cameraExecutor is created in onViewCreated, so it exists here only if a view was
        // created.
        cameraExecutor.shutdown();
    }

    /**
     * Assigned in the constructor and launched by the gallery button.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case app.qrscanner.barcodereader.R.id.imgSetting:
                // The count is raised before showAd, which also receives the settings intent; the
                // attached context has to be a MainActivity, or the cast throws
                // ClassCastException.
                AdsHelper.clickCount++;
                AdsHelper.showAd(((MainActivity) context), new Intent(context, SettingActivity.class));
                break;
            case app.qrscanner.barcodereader.R.id.imgGallery:
                // The picked image comes back through the callback registered in the constructor.
                galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),null);
                break;
            case app.qrscanner.barcodereader.R.id.imgZoomButton:
                // The two zoom buttons swap visibility, and the seek bar is visible only while
                // zoomActiveButton is visible.
                zoomActiveButton.setVisibility(View.VISIBLE);
                zoomButton.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.VISIBLE);
                break;
            case app.qrscanner.barcodereader.R.id.imgZoomActive:
                zoomButton.setVisibility(View.VISIBLE);
                zoomActiveButton.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                break;
            // Both flash buttons share one handler, and flashOn alone decides whether the torch is
            // turned on or off.
            case app.qrscanner.barcodereader.R.id.imgFlashOn:
            case app.qrscanner.barcodereader.R.id.imgFlashOff:
                try {
                    // The buttons and flashOn change only when the torch call succeeded.
                    if (!flashOn) {
                        if (toggleFlash(true)) {
                            flashOnButton.setVisibility(View.VISIBLE);
                            flashOn = true;
                        }
                    } else if (toggleFlash(false)) {
                        flashOnButton.setVisibility(View.INVISIBLE);
                        flashOn = false;
                    }
                } catch (Exception ex) {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Any exception, including camera still being null, is caught here and shown as a toast.
     * Returns whether the torch was set.
     */
    public static boolean toggleFlash(Boolean flag) {
        try {
            // enableTorch returns a future that is not awaited, so true only means the call did
            // not throw, not that the torch state changed.
            camera.getCameraControl().enableTorch(flag);
            return true;
        } catch (Exception ex) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Builds the preview and analysis use cases, binds them to this fragment's lifecycle, and
     * connects the preview to previewView's surface provider. It has to run on the main thread
     * with a non-null provider and an existing cameraExecutor.
     */
    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        // Preview use case
        MutableOptionsBundle previewOptions = MutableOptionsBundle.create();
        Preview.Builder previewBuilder = new Preview.Builder(previewOptions);
        Config.Option targetAspectRatioOption = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
        if (previewOptions.retrieveOption(targetAspectRatioOption, null) != null && previewOptions.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        Preview imagePreview = new Preview(previewBuilder.getUseCaseConfig());

        // Camera selector with a single lens facing filter
        LinkedHashSet<CameraFilter> cameraFilters = new LinkedHashSet<>();
        // The selector holds just this one filter, so only cameras that pass its lens-facing check
        // can be chosen.
        cameraFilters.add(new LensFacingCameraFilter(1));
        CameraSelector cameraSelector = new CameraSelector(cameraFilters);

        // Image analysis use case with a 10x10 target resolution
        MutableOptionsBundle analysisOptions = MutableOptionsBundle.create();
        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder(analysisOptions);
        // The target size and the backpressure value are both inserted with OPTIONAL priority
        // before getUseCaseConfig reads the bundle; only a resolution is set, so the aspect-ratio
        // check below does not throw.
        Size targetSize = new Size(10, 10);
        Config.Option targetResolutionOption = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
        Config.OptionPriority optionalPriority = Config.OptionPriority.OPTIONAL;
        analysisOptions.insertOption(targetResolutionOption, optionalPriority, targetSize);
        analysisOptions.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, optionalPriority, 0);
        if (analysisOptions.retrieveOption(targetAspectRatioOption, null) != null && analysisOptions.retrieveOption(targetResolutionOption, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        ImageAnalysis analysis = new ImageAnalysis(analysisBuilder.getUseCaseConfig());
        // Stored statically before binding so that onPause can later clear its analyzer.
        imageAnalysis = analysis;

        // Attach the barcode analyzer
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer(getContext());
        // Locks on analysisLock so installing and swapping the analyzer are not interleaved with
        // other users of that lock.
        synchronized (analysis.analysisLock) {
            // Frames reach the BarcodeAnalyzer through a ForwardingAnalyzer and run on
            // cameraExecutor.
            analysis.analyzerHolder.setAnalyzer(this.cameraExecutor, new ForwardingAnalyzer(analysis, analyzer));
            // Only the first analyzer, while subscribedAnalyzer is still null, sets state to 1 and
            // calls notifyState. Later ones just replace subscribedAnalyzer.
            if (analysis.subscribedAnalyzer == null) {
                analysis.state = 1;
                analysis.notifyState();
            }
            analysis.subscribedAnalyzer = analyzer;
        }

        // The fragment is the lifecycle owner, so both use cases follow its lifecycle; the
        // returned camera backs zoom and torch.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, imagePreview, imageAnalysis);

        // Connect the preview to the view's surface provider
        Preview.SurfaceProvider surfaceProvider = previewView.getSurfaceProvider();
        Executor defaultExecutor = Preview.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
        // Throws when not on the main thread, which is why bindCamera must be called from there.
        Threads.checkMainThread();
        // Without a surface provider, surfaceProvider is cleared and state becomes 2 instead of 1.
        if (surfaceProvider == null) {
            imagePreview.surfaceProvider = null;
            imagePreview.state = 2;
            imagePreview.notifyState();
        } else {
            imagePreview.surfaceProvider = surfaceProvider;
            imagePreview.surfaceProviderExecutor = defaultExecutor;
            imagePreview.state = 1;
            imagePreview.notifyState();
            // When hasUnsentSurfaceRequest is set, it is cleared only if isReadyToSendSurfaceRequest
            // returns true.
            if (imagePreview.hasUnsentSurfaceRequest) {
                if (imagePreview.isReadyToSendSurfaceRequest()) {
                    imagePreview.sendSurfaceRequest();
                    imagePreview.hasUnsentSurfaceRequest = false;
                }
            } else if (imagePreview.attachedResolution != null) {
                // With no pending request but a resolution already attached, the session config is
                // rebuilt for the new provider and a reset is signalled.
                imagePreview.sessionConfig = imagePreview.createPipeline(imagePreview.getCameraId(), (PreviewConfig) imagePreview.currentConfig, imagePreview.attachedResolution).build();
                imagePreview.notifyReset();
            }
        }
    }

    /**
     * Scans a still bitmap taken from the gallery. It wraps the bitmap with rotation 0, logs the
     * creation with the bitmap's size and byte count, and submits it to ML Kit.
     */
    public static void scanBitmap(ScannerFragment fragment,Bitmap bitmap){
        BarcodeScanner scanner = BarcodeScanning.getClient();
        long frameProcessingStartTimeMs = SystemClock.elapsedRealtime();
        InputImage image = new InputImage(bitmap,0);
        int rotationDegrees = 0;
        InputImage.logCreation(
                -1,
                1,
                frameProcessingStartTimeMs,
                bitmap.getHeight(), bitmap.getWidth(),
                bitmap.getAllocationByteCount(),
                rotationDegrees
        );
        Task<List<Barcode>> task = scanner.process(image);

        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        // Results reach ScanResultHandler2 on the main thread, together with the fragment that
        // started the scan.
        task.addOnSuccessListener(mainExecutor, new ScanResultHandler2(fragment));

        // With no executor given, the Tasks API runs this completion listener on the main thread
        // as well.
        task.addOnCompleteListener(new ScanSuccessListener(fragment));

        // ScanFailureListener keeps no reference to the fragment and has an empty onFailure, so a
        // failed gallery scan shows nothing.
        task.addOnFailureListener(mainExecutor, new ScanFailureListener(fragment));

    }
}
