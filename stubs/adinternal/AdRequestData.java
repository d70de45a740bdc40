// Stand-in for the ad service's built ad request.
package adinternal;

public class AdRequestData {
    public final AdRequestParams params;

    public AdRequestData(AdRequestParams params) {
        this.params = params;
    }
}
