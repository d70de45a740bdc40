package app.bridge;

import ads.AdFailure;

/**
 * An ad error as the ad callbacks pass it: code, message and domain.
 */
public final class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The same error as the public ad error type. */
    public AdFailure toAdError() {
        return new AdFailure(code, message, domain);
    }
}
