// Stand-in for a small string helper of the support library (not served): a builder that starts
// with the given text.
package android.support.v4.media;

public class b_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
