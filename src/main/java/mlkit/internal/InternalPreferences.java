package mlkit.internal;

/**
 * Its class object is the lock for the ML SDK's preferences file "com.google.firebase.ml.internal".
 */
public final class InternalPreferences {
    private InternalPreferences() {
    }
}
