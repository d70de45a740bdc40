// Stand-in for the ad SDK's public ad error: code, message and domain.
package ads;

import app.bridge.AdErrorInfo;

public class AdFailure {
    public final int code;
    public final String message;
    public final String domain;

    public AdFailure(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The same error in the form handed to the SDK's internal callbacks. */
    public AdErrorInfo toInternal() {
        return new AdErrorInfo(code, message, domain);
    }
}
