// Stand-in for the ad service's orientation of an app-open ad (1 portrait).
package adinternal;

public class OrientationParcel {
    public OrientationParcel(int orientation) {
    }
}
