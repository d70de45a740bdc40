// Stand-in for the ad SDK's public ad error: code, message and domain.
package ads;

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
    public Internal toInternal() {
        return new Internal(code, message, domain);
    }

    /** The error as the internal callbacks take it. */
    public static final class Internal {
        public final int code;
        public final String message;
        public final String domain;

        Internal(int code, String message, String domain) {
            this.code = code;
            this.message = message;
            this.domain = domain;
        }
    }
}
