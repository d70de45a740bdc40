// Stand-in for the ad service's load error: the public ad error (code and message, no domain).
package adbase;

import ads.AdFailure;

public class AdLoadError extends AdFailure {
    public AdLoadError(int code, String message) {
        super(code, message, null);
    }
}
