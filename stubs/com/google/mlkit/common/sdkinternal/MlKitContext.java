// Stand-in for ML Kit's MlKitContext (not served): the process's components, looked up by class.
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;

import java.util.HashMap;
import java.util.Map;

public class MlKitContext {
    private static final MlKitContext INSTANCE = new MlKitContext();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private MlKitContext() {
        components.put(BarcodeScannerFactory.class, new BarcodeScannerFactory());
    }

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    /** The component of this class. */
    public <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalArgumentException("No component " + type.getName());
        }
        return type.cast(component);
    }
}
