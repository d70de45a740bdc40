/*
 * Takes a photo with the system camera and runs text detection on it. The capture button starts
 * the camera with request code 1, and onActivityResult stores the returned bitmap in the shared
 * bitmap field and shows it. The detect button wraps that bitmap in a VisionImageHolder and finds
 * or creates a VisionClient and a ResultErrorHelper detector in their static maps. It then builds
 * a VisionFrame, converting YV12 buffers to NV21 and checking size, format and rotation. Finally
 * it registers the detector's operation, posts it to HandlerExecutor's handler, and attaches
 * result and failure listeners that run on the main thread.
 */
package app.qrscanner.barcodereader.genrator.qr_type;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.qrscanner.barcodereader.R;

import callables.OperationCallable;

import visionimage.VisionImageHolder;
import visionimage.VisionImageMetadata;

import textdetector.ResultErrorHelper;

import base.BaseActivity;

import mltask.FrameInput;
import mltask.HandlerExecutor;
import mltask.ManagedOperation;
import mltask.TaskManager;
import mltask.TaskOperation;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Executor;

import runnables.CompletionRunnable;

import generator.listeners.TextDetectionFailureListener;
import generator.listeners.TextDetectionResultHandler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.FirebaseApp;

import vision.VisionClient;

import visionframe.VisionFrame;

public class TextDetection extends BaseActivity {

    public TextView textDisplay;
    public Button detectButton, captureButton;
    public ImageView imageView;
    /**
     * Stays null until a photo returns through onActivityResult, and the detect handler checks it
     * first. A cancelled capture leaves the previous photo in place.
     */
    public Bitmap bitmap;

    public static final int DEFAULT_ROTATION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_detection);

        // Back button functionality
        LinearLayout backButton = findViewById(R.id.linearBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.linearBack) {
                    finish();
                }
            }
        });

        // Initialize views
        captureButton = findViewById(R.id.capture_image);
        detectButton = findViewById(R.id.detect_text_image);
        imageView = findViewById(R.id.image_view);
        textDisplay = findViewById(R.id.text_display);

        // Capture button click listener
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the standard image capture action. Since no output file is given, the
                // camera app returns a small bitmap in the result's "data" extra, which
                // onActivityResult reads.
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    // Request code 1 must match the check in onActivityResult.
                    startActivityForResult(cameraIntent, 1);
                } catch (ActivityNotFoundException e) {
                    // No camera app to handle the intent
                    Toast.makeText(TextDetection.this, R.string.err_something_wrong, Toast.LENGTH_SHORT).show();
                }
                // Runs even when no camera app exists. The old text is cleared, but bitmap keeps
                // the previous photo, so detect can still run on it.
                textDisplay.setText("");
            }
        });

        // Detect text button click listener
        detectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a photo is taken there is nothing to detect.
                if (bitmap == null) {
                    Toast.makeText(TextDetection.this, "No Text Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Create VisionImageHolder from the bitmap
                VisionImageHolder image = new VisionImageHolder(bitmap);

                // Look up (or create) the vision client of the default Firebase app
                FirebaseApp defaultApp = FirebaseApp.getInstance();
                Preconditions.checkNotNull(defaultApp, "FirebaseApp can not be null");
                defaultApp.a();
                String appName = defaultApp.getName();
                Map<String, VisionClient> clients = VisionClient.instances;
                VisionClient client;
                // Lookup and insert share the map's lock, so two threads cannot each create a
                // client for the same app name, and later calls reuse the stored one.
                synchronized (clients) {
                    client = clients.get(appName);
                    if (client == null) {
                        client = new VisionClient(defaultApp);
                        clients.put(appName, client);
                    }
                }

                // Look up (or create) the text detector of that app
                FirebaseApp visionApp = client.app;
                ResultErrorHelper detector;
                // Detectors are keyed by the string from visionApp.c() and created under the class
                // lock, which gives one detector per key.
                synchronized (ResultErrorHelper.class) {
                    Preconditions.checkNotNull(visionApp, "FirebaseApp can not be null.");
                    Preconditions.checkNotNull(visionApp.c(), "Firebase app name must not be null");
                    Map<String, ResultErrorHelper> detectors = ResultErrorHelper.instances;
                    String appKey = visionApp.c();
                    detector = detectors.get(appKey);
                    if (detector == null) {
                        detector = new ResultErrorHelper(visionApp);
                        String newKey = visionApp.c();
                        detectors.put(newKey, detector);
                    }
                }
                Preconditions.checkNotNull(image, "FirebaseVisionImage can not be null");
                // The detector supplies both the task manager and the operation used to run
                // detection below.
                TaskManager taskManager = detector.taskManager;
                TaskOperation operation = detector.operation;

                // Build the frame once and cache it on the image
                VisionFrame frame;
                // Under the holder's lock, the frame is built only if none is cached and is then
                // read back. Building it can replace the holder's buffer and metadata.
                synchronized (image) {
                    if (image.frame == null) {
                        VisionFrame newFrame = new VisionFrame(null);
                        ByteBuffer imageData = image.byteBuffer;
                        int rotation = 3;
                        int index = 0;
                        // A holder with a byte buffer takes the raw-data path. One without must
                        // carry a bitmap, or the else branch throws.
                        if (imageData != null) {
                            // Buffers must be NV21 or YV12; any other format is rejected.
                            if (image.metadata.format != ImageFormat.NV21) {
                                if (image.metadata.format != ImageFormat.YV12) {
                                    throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                                }
                                // Convert YV12 to NV21 by interleaving the two chroma planes
                                ByteBuffer yv12Buffer = image.byteBuffer;
                                ((Buffer) yv12Buffer).rewind();
                                int limit = yv12Buffer.limit();
                                byte[] source = new byte[limit];
                                yv12Buffer.get(source, 0, limit);
                                // YV12 holds a full Y plane, then a V plane and a U plane that are
                                // each a quarter of it, so the buffer has 6 equal parts and each
                                // chroma plane is one of them. For a 4x4 image: limit 24,
                                // chromaSize 4, lumaSize 16. If limit is not a multiple of 6, the
                                // trailing bytes of converted stay zero.
                                int chromaSize = limit / 6;
                                byte[] converted = new byte[limit];
                                int lumaSize = chromaSize << 2;
                                // The Y plane is copied unchanged, and only the chroma part is
                                // reordered.
                                System.arraycopy(source, 0, converted, 0, lumaSize);
                                // index starts from the 0 set above and walks the 2*chromaSize
                                // chroma bytes. Even steps read the V plane and odd steps the U
                                // plane. For 4x4, index 0 reads source[16], 1 reads source[20] and
                                // 2 reads source[17], giving V,U,V,U.
                                for (; index < chromaSize << 1; index++) {
                                    int planeStart = index % 2 * chromaSize + lumaSize;
                                    converted[lumaSize + index] = source[index / 2 + planeStart];
                                }
                                // From here on the holder carries NV21 data. Its metadata is
                                // rebuilt as NV21 below, so the format read next matches
                                // the bytes.
                                image.byteBuffer = ByteBuffer.wrap(converted);
                                Preconditions.checkArgument(true);
                                int width = image.metadata.width;
                                // Width and height must be positive and rotation must be 0 to 3
                                // before the metadata is rebuilt. A failed check throws
                                // IllegalArgumentException.
                                Preconditions.checkArgument(width > 0,
                                        "Image buffer width should be positive.");
                                int height = image.metadata.height;
                                Preconditions.checkArgument(height > 0,
                                        "Image buffer height should be positive.");
                                int metadataRotation = image.metadata.rotation;
                                Preconditions.checkArgument(metadataRotation == 0 || metadataRotation == 1
                                        || metadataRotation == 2 || metadataRotation == 3);
                                image.metadata = new VisionImageMetadata(width, height, metadataRotation, ImageFormat.NV21, null);
                            }
                            ByteBuffer buffer = image.byteBuffer;
                            int width = image.metadata.width;
                            int height = image.metadata.height;
                            int format = image.metadata.format;
                            int frameFormat;
                            // Only NV21 and YV12 are kept. Any other format becomes 0 and is
                            // rejected by the check below.
                            if (format != ImageFormat.NV21) {
                                if (format != ImageFormat.YV12) {
                                    frameFormat = 0;
                                } else {
                                    frameFormat = ImageFormat.YV12;
                                }
                            } else {
                                frameFormat = ImageFormat.NV21;
                            }
                            if (buffer == null) {
                                throw new IllegalArgumentException("Null image data supplied.");
                            }
                            // Compares capacity, not limit, with width*height, the luma size
                            // alone. A 640x480 frame needs at least 307200 bytes here.
                            if (buffer.capacity() < width * height) {
                                throw new IllegalArgumentException("Invalid image data size.");
                            }
                            if (frameFormat != ImageFormat.NV16 && frameFormat != ImageFormat.NV21 && frameFormat != ImageFormat.YV12) {
                                String message = new StringBuilder(37).append("Unsupported image format: ")
                                        .append(frameFormat).toString();
                                throw new IllegalArgumentException(message);
                            }
                            // The frame holds a reference to the holder's buffer, not a copy of
                            // it.
                            newFrame.imageData = buffer;
                            VisionFrame.Metadata frameMetadata = newFrame.metadata;
                            frameMetadata.width = width;
                            frameMetadata.height = height;
                            frameMetadata.format = frameFormat;
                        } else {
                            // On the bitmap path the frame takes the bitmap and its pixel size,
                            // and no format is written.
                            if (image.bitmap == null) {
                                throw new NullPointerException("null reference");
                            }
                            Bitmap imageBitmap = image.bitmap;
                            int width = imageBitmap.getWidth();
                            int height = imageBitmap.getHeight();
                            newFrame.bitmap = imageBitmap;
                            VisionFrame.Metadata frameMetadata = newFrame.metadata;
                            frameMetadata.width = width;
                            frameMetadata.height = height;
                        }
                        // Rotation 0 to 3 is copied to the frame unchanged, and any other value
                        // throws. Without metadata, the frame's rotation is not written.
                        if (image.metadata != null) {
                            int metadataRotation = image.metadata.rotation;
                            if (metadataRotation != 0) {
                                if (metadataRotation != 1) {
                                    if (metadataRotation != 2) {
                                        if (metadataRotation != 3) {
                                            String message = new StringBuilder(29).append("Invalid rotation: ")
                                                    .append(metadataRotation).toString();
                                            throw new IllegalArgumentException(message);
                                        }
                                    } else {
                                        rotation = 2;
                                    }
                                } else {
                                    rotation = 1;
                                }
                            } else {
                                rotation = 0;
                            }
                            newFrame.metadata.rotation = rotation;
                        }
                        if (newFrame.imageData == null && newFrame.bitmap == null) {
                            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                        }
                        // Caching lets a later detect on the same holder skip the conversion and
                        // checks above.
                        image.frame = newFrame;
                    }
                    frame = image.frame;
                }

                // Run the detection task on the executor's handler
                FrameInput input = new FrameInput(frame);
                TaskImpl task;
                // Registration comes before the post, so the operation is tracked before the
                // callable can run on the handler thread. The lock keeps both steps together for
                // each task manager.
                synchronized (taskManager) {
                    Preconditions.checkNotNull(operation, "Operation can not be null");
                    Preconditions.checkNotNull(input, "Input can not be null");
                    TaskManager.logger.debug("MLTaskManager", "Execute task");
                    // The cast requires the detector's operation to be a ManagedOperation, and
                    // anything else throws ClassCastException.
                    ManagedOperation managedOperation = (ManagedOperation) operation;
                    taskManager.operationTracker.register(managedOperation);
                    HandlerExecutor executor = HandlerExecutor.getInstance();
                    OperationCallable callable = new OperationCallable(taskManager, managedOperation, operation, input);
                    TaskCompletionSource completionSource = new TaskCompletionSource<>();
                    executor.handler.post(new CompletionRunnable(callable, completionSource));
                    // The click returns at once with this pending task. Detection runs later, when
                    // the handler processes the posted runnable.
                    task = completionSource.task;
                }

                // Set up success and failure listeners for text detection
                TextDetectionResultHandler resultHandler = new TextDetectionResultHandler(TextDetection.this);
                // Both listeners are called on TaskExecutors.MAIN_THREAD.
                Executor defaultExecutor = TaskExecutors.MAIN_THREAD;
                // A Task also calls listeners added after it completes, so attaching them after
                // the post cannot miss the result.
                task.addOnSuccessListener(defaultExecutor, resultHandler);
                task.addOnFailureListener(defaultExecutor, new TextDetectionFailureListener(TextDetection.this));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful capture for request code 1 is taken, so a cancelled one changes
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The bitmap is stored before it is shown, so the next detect click uses this photo.
            bitmap = (Bitmap) data.getExtras().get("data");
            imageView.setImageBitmap(bitmap);
        }
    }
}
