// Stand-in for the ad SDK's request data: named values, copied before each change.
package requests;

import java.util.HashMap;

public class RequestData extends HashMap<String, Object> {
    /** A copy holding the same values. */
    public RequestData copy() {
        RequestData copy = new RequestData();
        copy.putAll(this);
        return copy;
    }
}
