// Stand-in for the ad service's built ad request.
package adinternal;

public class AdRequestData {
    public AdRequestData(AdRequestParams params) {
    }
}
