// Stand-in for CameraX's Config (not served): options read by key.
package b0;

public interface y_2 {

    /** The option's value, or def when it is not set. */
    Object d(a_2 key, Object def);

    /** An option key. */
    final class a_2 {
        public final String id;

        public a_2(String id) {
            this.id = id;
        }
    }

    /** How strongly an option is set. */
    enum c_2 {
        OPTIONAL
    }
}
