/*
 * Tests CameraRequests.buildRequest, which turns a CaptureConfig into a CaptureRequest for an open
 * camera. It copies options keyed by CaptureRequest keys onto the builder, and logs and skips any
 * key the device refuses. It maps the rotation and JPEG quality options onto the JPEG keys and
 * adds each surface as a target through the given surface map. It returns null with no device or
 * no surfaces, and throws when a surface is missing from the map. A custom shadow of
 * CameraMetadataNative refuses vendor keys. The last test covers small config helpers.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConfigTypes;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Options;
import androidx.camera.core.impl.StreamConfig;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraRequestsTest.VendorKeysRejected.class)
public class CameraRequestsTest {

    /** Like a device, refuses keys it has no tag for (here the "vendor." ones). */
    @Implements(value = CameraMetadataNative.class, isInAndroidSdk = false)
    public static class VendorKeysRejected extends ShadowCameraMetadataNative {
        @Override
        @Implementation
        protected <T> void set(CameraMetadataNative.Key<T> key, T value) {
            // Only names starting with "vendor." are refused; all other keys go on to the normal
            // shadow behaviour.
            if (key.getName().startsWith("vendor.")) {
                throw new IllegalArgumentException("Could not find tag for key " + key.getName());
            }
            super.set(key, value);
        }
    }

    /**
     * Registers camera "0" with default characteristics and opens it. onOpened runs on the main
     * looper, so the looper is idled before the device is read; without that, null would be
     * returned.
     */
    private static CameraDevice openCamera() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] device = new CameraDevice[1];
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice camera) {
                device[0] = camera;
            }

            public void onDisconnected(CameraDevice camera) {
            }

            public void onError(CameraDevice camera, int error) {
            }
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        return device[0];
    }

    @Test
    public void buildRequest_appliesOptionsRotationQualityTargetsAndTag() throws Exception {
        Options options = new Options();
        options.insertOption(new Options.OptionKey<>("aeLock", CaptureRequest.CONTROL_AE_LOCK), true);
        // This key's name starts with "vendor.", so the shadow refuses it when it is set.
        options.insertOption(new Options.OptionKey<>("vendor",
                new CaptureRequest.Key<>("vendor.unsupported", Integer.class)), 1);
        options.insertOption(CaptureConfig.OPTION_ROTATION, 90);
        options.insertOption(CaptureConfig.OPTION_JPEG_QUALITY, 95);
        DeferrableSurface deferred = new DeferrableSurface();
        Surface surface = new Surface(new SurfaceTexture(0));
        CaptureRequest request = CameraRequests.buildRequest(new CaptureConfig(List.of(deferred),
                options, CameraDevice.TEMPLATE_STILL_CAPTURE, "tag"), openCamera(), Map.of(deferred, surface));

        assertEquals(true, request.get(CaptureRequest.CONTROL_AE_LOCK));
        assertEquals(90, (int) request.get(CaptureRequest.JPEG_ORIENTATION));
        // JPEG_QUALITY holds a Byte, so the value is compared as a byte; 95 fits without change.
        assertEquals(95, (byte) request.get(CaptureRequest.JPEG_QUALITY));
        assertTrue(request.containsTarget(surface));
        assertEquals("tag", request.getTag());
        // The refused key is logged under CaptureRequestBuilder and the request is still built.
        assertTrue(ShadowLog.getLogsForTag("CaptureRequestBuilder").get(0).msg
                .startsWith("CaptureRequest.Key is not supported: "));
    }

    @Test
    public void buildRequest_nullWithoutDeviceOrSurfacesAndUnmappedSurfaceRefused() throws Exception {
        CaptureConfig none = new CaptureConfig(List.of(), new Options(), CameraDevice.TEMPLATE_PREVIEW, null);
        // With no device the result is null. A device with no surfaces also gives null rather than
        // a request with no targets.
        assertNull(CameraRequests.buildRequest(none, null, Map.of()));
        CameraDevice device = openCamera();
        assertNull(CameraRequests.buildRequest(none, device, Map.of()));
        CaptureConfig unmapped = new CaptureConfig(List.of(new DeferrableSurface()), new Options(),
                CameraDevice.TEMPLATE_PREVIEW, null);
        // A surface with no entry in the map is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> CameraRequests.buildRequest(unmapped, device, Map.of()));
    }

    @Test
    public void configUtilsCollectAndMakeConfigs() {
        List<SurfaceConfig> surfaces = new ArrayList<>();
        SurfaceConfig given = new SurfaceConfig(ConfigTypes.ConfigType.YUV, ConfigTypes.ConfigOption.VGA);
        SurfaceConfig made = OutputConfigUtil.addOutputConfig(surfaces, given,
                ConfigTypes.ConfigType.JPEG, ConfigTypes.ConfigOption.MAXIMUM);
        // The made config takes the type passed to addOutputConfig, not the type of the given one.
        assertSame(ConfigTypes.ConfigType.JPEG, made.type);
        ArrayList<StreamConfig> streams = new ArrayList<>();
        StreamConfig stream = new StreamConfig();
        assertNotSame(stream, RequestConfigUtil.addConfigs(surfaces, made, streams, stream));
        // After both helpers the surface list holds the given config, then the made one. The
        // stream list holds the passed stream, while addConfigs returns a different StreamConfig.
        assertEquals(List.of(given, made), surfaces);
        assertEquals(List.of(stream), streams);
        // The shared empty options object can be used wherever a ConfigOptionsProvider is
        // expected.
        assertTrue(EmptyConfigOptions.INSTANCE instanceof CaptureConfig.ConfigOptionsProvider);
    }
}
