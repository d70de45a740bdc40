// Stand-in for androidx's ActivityResultCallback (not served).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
