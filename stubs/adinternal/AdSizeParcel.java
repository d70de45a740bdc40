// Stand-in for the ad service's ad size.
package adinternal;

public class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
