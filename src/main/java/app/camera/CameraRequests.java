/*
 * Turns a CameraX capture configuration into a camera2 CaptureRequest. buildRequest resolves each
 * deferred surface to a configured Surface and creates a builder from the device. It copies the
 * options through applyOptions, then overrides JPEG rotation and quality. Finally it adds the
 * targets and the tag and builds the request.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.AppLogger;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Options;

public class CameraRequests {

    /**
     * Copies every option as a camera2 key and value. A key the builder rejects with
     * IllegalArgumentException is logged and skipped, so the remaining keys are still set.
     */
    public static void applyOptions(CaptureRequest.Builder builder, Options options) {
        CaptureRequestOptions config = CaptureRequestOptions.Builder.from(options).build();
        for (Options.OptionKey<?> optionKey : config.listOptions()) {
            Object key = optionKey.getToken();
            try {
                builder.set((CaptureRequest.Key) key, config.getConfig().retrieveOption(optionKey));
            } catch (IllegalArgumentException unused) {
                AppLogger.log("CaptureRequestBuilder", "CaptureRequest.Key is not supported: " + key, null);
            }
        }
    }

    /**
     * Returns null when there is no device or no surfaces. Throws IllegalArgumentException if any
     * surface is missing from the map, and this check runs before any builder is created.
     */
    public static CaptureRequest buildRequest(CaptureConfig captureConfig, CameraDevice cameraDevice, Map<DeferrableSurface, Surface> map) throws CameraAccessException {
        if (cameraDevice == null) {
            return null;
        }
        List<DeferrableSurface> surfaces = captureConfig.getSurfaces();
        List<Surface> targets = new ArrayList<>();
        for (DeferrableSurface deferrableSurface : surfaces) {
            Surface surface = map.get(deferrableSurface);
            if (surface != null) {
                targets.add(surface);
            } else {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
        }
        if (targets.isEmpty()) {
            return null;
        }
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(captureConfig.templateType);
        applyOptions(builder, captureConfig.options);
        // Set after applyOptions, so these values overwrite the same keys if they were copied
        // there.
        if (captureConfig.options.containsOption(CaptureConfig.OPTION_ROTATION)) {
            builder.set(CaptureRequest.JPEG_ORIENTATION, captureConfig.options.retrieveOption(CaptureConfig.OPTION_ROTATION));
        }
        if (captureConfig.options.containsOption(CaptureConfig.OPTION_JPEG_QUALITY)) {
            // camera2 declares JPEG_QUALITY as a Byte key, so the stored integer is narrowed; a
            // quality of 90 stays 90.
            builder.set(CaptureRequest.JPEG_QUALITY, captureConfig.options.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY).byteValue());
        }
        for (Surface target : targets) {
            builder.addTarget(target);
        }
        builder.setTag(captureConfig.tag);
        return builder.build();
    }
}
