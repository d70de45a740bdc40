// Stands in for a camera library's surface config kinds: the stream format and size class.
package cameraconfig;

public final class ConfigTypes {

    public enum ConfigType {
        YUV, JPEG
    }

    public enum ConfigOption {
        VGA, MAXIMUM
    }
}
