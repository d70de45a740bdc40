package scan.result;

import a0.a0_2;
import a0.h_2;
import a0.o0_2;
import a0.y0_2;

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

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.r_2;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.setting.SettingActivity;

import b0.d0_2;
import b0.i0_2;
import b0.l0_2;
import b0.s0_2;
import b0.x0_2;
import b0.y_2;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.m1_2;
import app.camera.m_2;
import app.camera.n1_2;
import app.camera.o1_2;
import app.camera.CameraBindTask;

import ads.AdsHelper;

import x6.i_2;
import x6.k_2;
import x6.v_2;

/**
 * Camera screen. Static fields let the gallery callback, the toasts and toggleFlash reach the
 * context and camera without an instance.
 */
public class ScannerFragment extends Fragment implements View.OnClickListener {

    public static Context context = null;

    public ExecutorService cameraExecutor;
    public ImageView settingButton, flashOnButton, flashOffButton, zoomButton, zoomActiveButton, galleryButton;
    public PreviewView previewView;
    public static a0_2 imageAnalysis = null;
    public static h_2 camera = null;
    public static MediaPlayer beepPlayer;
    public boolean flashOn = false;
    public SeekBar zoomSeekBar;
    public static androidx.camera.lifecycle.c_2 cameraProvider = null;

    public static boolean isScanning = false;

    public ScannerFragment() {
        e.c_2 contract = new e.c_2();
        androidx.activity.result.b_2 callback = new androidx.activity.result.b_2() {
            @Override
            public void a(Object o) {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
                // Any other result code, such as a cancelled pick, leaves the callback without
                // scanning.
                if (result.p == Activity.RESULT_OK) {
                    Intent data = result.q;
                    try {
                        // Uses the static context set in O, so O must have run before a result can
                        // be handled.
                        InputStream stream = context.getContentResolver().openInputStream(data.getData());
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        // decodeStream gives null for content it cannot decode, and then nothing
                        // is scanned.
                        if (bitmap != null) {
                            scanBitmap(ScannerFragment.this, bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Registers the gallery result callback the same way the fragment library does
        p_2 registryProvider = new p_2(this);
        // Registration is refused once p is past 1, as the message says.
        if (p > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        q_2 registration = new q_2(this, registryProvider, reference, contract, callback);
        // When p is 0 or more the registration runs now. Otherwise it is queued in g0 to run
        // later.
        if (p >= 0) {
            registration.a();
        } else {
            g0.add(registration);
        }
        // The cast goes through the raw type to get the Intent-typed launcher used by the gallery
        // button.
        galleryLauncher = (androidx.activity.result.c_2<Intent>) (androidx.activity.result.c_2) new r_2(this, reference, contract);
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks scanning active as soon as the view is created, so X does not bind a second time.
        isScanning = true;
        return inflater.inflate(app.qrscanner.barcodereader.R.layout.fragment_qr_scanner, container, false);
    }

    @Override
    public void b0(View view, Bundle savedInstanceState) {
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
        beepPlayer = MediaPlayer.create(context, app.qrscanner.barcodereader.R.raw.beep);

        // Eight core threads serve the frame analyzer that bindCamera attaches.
        cameraExecutor = new ScheduledThreadPoolExecutor(8);
        // View.post queues the runnable on the UI thread instead of running it during this call.
        previewView.post(new CameraBindTask(this));

        settingButton.setOnClickListener(this);
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Zoom changes are ignored until bindCamera has set camera.
                if (camera != null) {
                    a0.i_2 cameraControl = camera.d();
                    // Progress maps linearly, so progress 50 gives a ratio of 0.5.
                    float zoomRatio = (float) i / 100;
                    m_2 cameraControlImpl = (m_2) cameraControl;
                    if (!cameraControlImpl.i()) {
                        new a0.i_2.a_2("Camera is not active.");
                    } else {
                        n1_2 zoomControl = cameraControlImpl.h;
                        o1_2 zoomStateHolder = zoomControl.c;
                        d8.a_2 zoomFuture;
                        updateZoom:
                        {
                            y0_2 zoomState;
                            // Locking zoomStateHolder keeps setting the ratio and reading the
                            // state back in one step.
                            synchronized (zoomStateHolder) {
                                try {
                                    zoomControl.c.b(zoomRatio);
                                    zoomState = f0.d_2.b(zoomControl.c);
                                } catch (IllegalArgumentException ex) {
                                    // If the ratio is rejected, the labeled break skips the state
                                    // update below and keeps the value built from the exception.
                                    zoomFuture = new e0.g_2.a_2<>(ex);
                                    break updateZoom;
                                }
                            }
                            zoomControl.a(zoomState);
                            zoomFuture = n0.b_2.a(new m1_2(zoomControl, zoomState));
                        }
                        e0.f_2.d(zoomFuture);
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
    public void O(Context context) {
        super.O(context);
        // Stored statically because the gallery callback, the toasts and toggleFlash read it
        // without an instance.
        ScannerFragment.context = context;
    }

    @Override
    public void W() {
        super.W();
        try {
            imageAnalysis.q();
            cameraProvider.b();
            // isScanning only turns false if both calls before it succeed. X rebinds only in that
            // case.
            isScanning = false;
        } catch (Exception ex) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void X() {
        super.X();
        // Rebinds only after W has turned scanning off, so the camera is not bound twice.
        if (!isScanning) {
            bindCamera(cameraProvider);
        }
    }

    @Override
    public void R() {
        super.R();
        // shutdown lets already queued analysis tasks finish but accepts no new ones.
        cameraExecutor.shutdown();
    }

    public androidx.activity.result.c_2<Intent> galleryLauncher;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case app.qrscanner.barcodereader.R.id.imgSetting:
                AdsHelper.clickCount++;
                AdsHelper.openActivity(((MainActivity) context), new Intent(context, SettingActivity.class));
                break;
            case app.qrscanner.barcodereader.R.id.imgGallery:
                galleryLauncher.a(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),null);
                break;
            case app.qrscanner.barcodereader.R.id.imgZoomButton:
                zoomActiveButton.setVisibility(View.VISIBLE);
                zoomButton.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.VISIBLE);
                break;
            case app.qrscanner.barcodereader.R.id.imgZoomActive:
                zoomButton.setVisibility(View.VISIBLE);
                zoomActiveButton.setVisibility(View.INVISIBLE);
                zoomSeekBar.setVisibility(View.INVISIBLE);
                break;
            case app.qrscanner.barcodereader.R.id.imgFlashOn:
            // Both flash buttons share one toggle. flashOn records the current state, and only
            // flashOnButton changes visibility.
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
            a0.i_2 cameraControl = camera.d();
            ((m_2) cameraControl).e(flag);
            return true;
        } catch (Exception ex) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public final void bindCamera(androidx.camera.lifecycle.c_2 cameraProvider) {
        // Preview use case
        s0_2 previewOptions = s0_2.y();
        o0_2.b_2 previewBuilder = new o0_2.b_2(previewOptions);
        y_2.a_2 targetAspectRatioOption = i0_2.b;
        if (previewOptions.d(targetAspectRatioOption, null) != null && previewOptions.d(i0_2.d, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        o0_2 imagePreview = new o0_2(previewBuilder.b());

        // Camera selector with a single lens facing filter
        LinkedHashSet<a0.k_2> cameraFilters = new LinkedHashSet<>();
        // The selector has a single lens-facing filter.
        cameraFilters.add(new l0_2(1));
        a0.m_2 cameraSelector = new a0.m_2(cameraFilters);

        // Image analysis use case with a 10x10 target resolution
        s0_2 analysisOptions = s0_2.y();
        a0_2.c_2 analysisBuilder = new a0_2.c_2(analysisOptions);
        // 10x10 is set with OPTIONAL priority, like the second option below.
        Size targetSize = new Size(10, 10);
        y_2.a_2 targetResolutionOption = i0_2.d;
        y_2.c_2 optionalPriority = y_2.c_2.OPTIONAL;
        analysisOptions.A(targetResolutionOption, optionalPriority, targetSize);
        analysisOptions.A(d0_2.s, optionalPriority, 0);
        if (analysisOptions.d(targetAspectRatioOption, null) != null && analysisOptions.d(targetResolutionOption, null) != null) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
        a0_2 analysis = new a0_2(analysisBuilder.b());
        imageAnalysis = analysis;

        // Attach the barcode analyzer
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer(k());
        // Locks on analysis.m so installing and swapping the analyzer are not interleaved with
        // other users of that lock.
        synchronized (analysis.m) {
            analysis.l.f(this.cameraExecutor, new a0.y_2(analysis, analyzer));
            // Only the first analyzer, while n is still null, sets c to 1 and calls i. Later ones
            // just replace n.
            if (analysis.n == null) {
                analysis.c = 1;
                analysis.i();
            }
            analysis.n = analyzer;
        }

        // Until this assignment camera stays null, which the zoom listener and toggleFlash have to
        // cope with.
        camera = cameraProvider.a(this, cameraSelector, imagePreview, imageAnalysis);

        // Connect the preview to the view's surface provider
        o0_2.d_2 surfaceProvider = previewView.getSurfaceProvider();
        Executor defaultExecutor = o0_2.s;
        c0.b_2.a();
        // Without a surface provider, l is cleared and c becomes 2 instead of 1.
        if (surfaceProvider == null) {
            imagePreview.l = null;
            imagePreview.c = 2;
            imagePreview.i();
        } else {
            imagePreview.l = surfaceProvider;
            imagePreview.m = defaultExecutor;
            imagePreview.c = 1;
            imagePreview.i();
            // When p is set, it is cleared only if r returns true.
            if (imagePreview.p) {
                if (imagePreview.r()) {
                    imagePreview.s();
                    imagePreview.p = false;
                }
            } else if (imagePreview.g != null) {
                imagePreview.k = imagePreview.q(imagePreview.b(), (x0_2) imagePreview.f, imagePreview.g).e();
                imagePreview.h();
            }
        }
    }

    public static void scanBitmap(ScannerFragment fragment,Bitmap bitmap){
        m9.b_2 scanner = m9.d_2.a();
        long frameProcessingStartTimeMs = SystemClock.elapsedRealtime();
        // Gallery bitmaps are passed with rotation 0.
        p9.a_2 image = new p9.a_2(bitmap,0);
        int rotationDegrees = 0;
        // The format is given as -1 and the input length is the bitmap's allocation size.
        p9.a_2.b(
                -1,
                1,
                frameProcessingStartTimeMs,
                bitmap.getHeight(), bitmap.getWidth(),
                bitmap.getAllocationByteCount(),
                rotationDegrees
        );
        i_2<List<m9.a_2>> task = ((BarcodeScannerImpl) scanner).a(image);

        // The result handler and the failure listener run on the main executor. The completion
        // listener is added without an executor.
        Executor mainExecutor = k_2.a;
        ((v_2) task).e(mainExecutor, new ScanResultHandler2(fragment));

        task.b(new ScanSuccessListener(fragment));

        ((v_2) task).c(mainExecutor, new ScanFailureListener(fragment));

    }
}
