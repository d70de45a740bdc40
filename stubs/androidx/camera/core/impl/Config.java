// Stand-in for CameraX's Config (androidx.camera.core.impl, not served): options read by key.
package androidx.camera.core.impl;

public interface Config {

    /** The option's value, or valueIfMissing when it is not set. */
    Object retrieveOption(Option id, Object valueIfMissing);

    /** An option key. */
    final class Option {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }

    /** How strongly an option is set. */
    enum OptionPriority {
        OPTIONAL
    }
}
