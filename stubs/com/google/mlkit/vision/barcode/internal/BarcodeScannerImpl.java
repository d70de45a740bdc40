// Stand-in for ML Kit's barcode scanner (not served): decodes the codes in an image with zxing and
// gives them as barcodes through a task.
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

public class BarcodeScannerImpl implements BarcodeScanner {
    private final BarcodeScannerOptions options;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public BarcodeScannerImpl(BarcodeScannerOptions options) {
        this.options = options;
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (options.a != 0) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (int i = 0; i < Barcode.FORMATS.length; i++) {
                if ((options.a & (1 << i)) != 0) {
                    formats.add(Barcode.FORMATS[i]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        TaskImpl<List<Barcode>> task = new TaskImpl<>();
        Runnable work = () -> {
            try {
                List<Barcode> barcodes = new ArrayList<>();
                for (Result result : decode(image)) {
                    barcodes.add(new Barcode(result));
                }
                task.setResult(barcodes);
            } catch (RuntimeException e) {
                task.setException(e);
            }
        };
        // With no executor set, this stub decodes on the caller's thread and the task is complete
        // before process returns; ML Kit falls back to a background executor instead, so its task
        // completes later.
        if (options.b != null) {
            options.b.execute(work);
        } else {
            work.run();
        }
        return task;
    }

    /** The codes in the image turned upright; none found gives an empty array. */
    private Result[] decode(InputImage image) {
        int width = image.width;
        int height = image.height;
        byte[] luminance;
        if (image.bitmap != null) {
            int[] pixels = new int[width * height];
            image.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            luminance = new RGBLuminanceSource(width, height, pixels).getMatrix();
        } else if (image.image.getFormat() == 35) {
            // The Y plane of a YUV_420_888 image is its luminance.
            Image.Plane plane = image.image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer().duplicate();
            luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    luminance[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
                }
            }
        } else {
            throw new IllegalArgumentException("Only YUV_420_888 images are supported as media images");
        }
        for (int turn = image.rotation; turn > 0; turn -= 90) {
            // Turns the frame 90 degrees clockwise.
            byte[] turned = new byte[luminance.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = luminance[y * width + x];
                }
            }
            luminance = turned;
            int swap = width;
            width = height;
            height = swap;
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        try {
            return new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return new Result[0];
        }
    }
}
