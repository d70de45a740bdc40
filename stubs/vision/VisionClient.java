// Stand-in for Firebase ML vision's entry point (not served): one client per Firebase app.
package vision;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;

public class VisionClient {
    /** The clients made so far, by app name. */
    public static final Map<String, VisionClient> instances = new HashMap<>();

    /** The Firebase app this client belongs to. */
    public final FirebaseApp app;

    public VisionClient(FirebaseApp app) {
        this.app = app;
    }
}
