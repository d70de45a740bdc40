// Stand-in for androidx's ActivityResultCallback (not served).
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
