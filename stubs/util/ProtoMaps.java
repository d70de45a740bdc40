// Stand-in for the encoders library's map helper (not served): read-only copies of property maps.
package util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoMaps {
    private ProtoMaps() {
    }

    /** A read-only copy of map, untouched by later changes to map. */
    public static <K, V> Map<K, V> of(Map<K, V> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
