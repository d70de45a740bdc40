// Stand-in for CameraX's CaptureRequestOptions (androidx.camera.camera2.interop, not served): those
// options that are capture request keys.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Options;

import java.util.Set;

public final class CaptureRequestOptions {
    private final Options config;

    private CaptureRequestOptions(Options config) {
        this.config = config;
    }

    public Options getConfig() {
        return config;
    }

    public Set<Options.OptionKey<?>> listOptions() {
        return config.listOptions();
    }

    public static final class Builder {
        private final Options options = new Options();

        /**
         * A builder holding the options whose token is a CaptureRequest.Key.
         */
        @SuppressWarnings("unchecked")
        public static Builder from(Options options) {
            Builder builder = new Builder();
            for (Options.OptionKey<?> key : options.listOptions()) {
                // This stub keeps an option by whether its token is a CaptureRequest.Key, while
                // CameraX's builder keeps options whose id starts with its capture-request prefix.
                if (key.getToken() instanceof CaptureRequest.Key) {
                    Options.OptionKey<Object> copied = (Options.OptionKey<Object>) key;
                    builder.options.insertOption(copied, options.retrieveOption(copied));
                }
            }
            return builder;
        }

        public CaptureRequestOptions build() {
            return new CaptureRequestOptions(options);
        }
    }
}
