// Stand-in for the ad service's ad size.
package adinternal;

public class AdSizeParcel {
    public final String format;

    public AdSizeParcel(String format) {
        this.format = format;
    }

    public static AdSizeParcel appOpen() {
        return new AdSizeParcel("app_open");
    }
}
