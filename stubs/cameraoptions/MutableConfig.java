// Stands in for a camera library's request options: those options that are capture request keys.
package cameraoptions;

import android.hardware.camera2.CaptureRequest;

import cameraconfig.Options;

import java.util.Set;

public final class MutableConfig {
    private final Options config;

    private MutableConfig(Options config) {
        this.config = config;
    }

    public Options getConfig() {
        return config;
    }

    public Set<Options.OptionKey<?>> listOptions() {
        return config.listOptions();
    }

    public static final class MutableConfigBuilder {
        private final Options options = new Options();

        /**
         * A builder holding the options whose token is a CaptureRequest.Key.
         */
        @SuppressWarnings("unchecked")
        public static MutableConfigBuilder from(Options options) {
            MutableConfigBuilder builder = new MutableConfigBuilder();
            for (Options.OptionKey<?> key : options.listOptions()) {
                if (key.getToken() instanceof CaptureRequest.Key) {
                    Options.OptionKey<Object> copied = (Options.OptionKey<Object>) key;
                    builder.options.insertOption(copied, options.retrieveOption(copied));
                }
            }
            return builder;
        }

        public MutableConfig build() {
            return new MutableConfig(options);
        }
    }
}
