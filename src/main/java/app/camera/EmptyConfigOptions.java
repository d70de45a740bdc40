/*
 * Provides one shared provider instance that declares no members of its own.
 */
package app.camera;

import androidx.camera.core.impl.CaptureConfig;

public class EmptyConfigOptions implements CaptureConfig.ConfigOptionsProvider {

    public static final EmptyConfigOptions INSTANCE = new EmptyConfigOptions();
}
