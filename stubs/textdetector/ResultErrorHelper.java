// Stand-in for Firebase ML vision's text recognizer (not served): one per Firebase app, running its
// recognition operation through a task manager.
package textdetector;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;

import mltask.TaskManager;
import mltask.TaskOperation;

public class ResultErrorHelper {
    /** The recognizers made so far, by app key. */
    public static final Map<String, ResultErrorHelper> instances = new HashMap<>();

    public final TaskManager taskManager = new TaskManager();
    public final TaskOperation operation = new TesseractOperation();
    /** The recognizer of app (the recognition itself needs nothing of the app). */
    public ResultErrorHelper(FirebaseApp app) {
    }
}
