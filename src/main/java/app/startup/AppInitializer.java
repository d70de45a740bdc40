/*
 * Resolves startup components depth first under one global lock. Asking for a component first
 * creates each of its declared dependencies that is not yet cached. It then calls the component's
 * own create with the application context and caches the result by initializer class. A set of
 * classes still being built is passed through the recursion to detect dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.TraceSupport;

/**
 * Creates components through their {@link Initializer}s, initializing the
 * dependencies of each component first and keeping every created component.
 */
public final class AppInitializer {
    /**
     * Static, so every instance shares one lock and component creation is serialized across the
     * process. Java monitors are reentrant, so the recursive dependency calls can take the lock
     * again.
     */
    public static final Object LOCK = new Object();

    public static volatile AppInitializer sInstance;

    public final Context mContext;
    public final Set<Class<? extends Initializer<?>>> mInitializers;
    /**
     * Cache keyed by initializer class; a hit returns the stored component without creating it
     * again.
     */
    public final Map<Class<?>, Object> mComponents;

    public AppInitializer(Context context) {
        // The application context is stored, so components never hold the possibly shorter-lived
        // context that was passed in.
        mContext = context.getApplicationContext();
        mInitializers = new HashSet<>();
        mComponents = new HashMap<>();
    }

    public <T> T initializeComponent(Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        synchronized (LOCK) {
            final boolean tracingEnabled = TraceSupport.isEnabled();
            try {
                if (tracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // A class already in the set is being built further up the chain. For A depending
                // on B depending on A, the inner call for A throws here. Each enclosing call's
                // catch then wraps the exception in InitializationException, so callers of a
                // nested cycle see that type.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.",
                            component.getName()
                    );
                    throw new IllegalStateException(message);

                }
                Object result;
                if (!mComponents.containsKey(component)) {
                    initializing.add(component);
                    try {
                        // Initializers are built by reflection and need a no-argument constructor.
                        // Any failure here, in a dependency or in create is rethrown as
                        // InitializationException.
                        Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> dependencies =
                                initializer.dependencies();

                        // Recursively resolve dependencies.
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz2 : dependencies) {
                                if (!mComponents.containsKey(clazz2)) {
                                    initializeComponent(clazz2, initializing);
                                }
                            }
                        }
                        result = initializer.create(mContext);

                        // Only a successful create removes the class from the in-progress set and
                        // caches its result.
                        initializing.remove(component);
                        mComponents.put(component, result);
                    } catch (Throwable throwable) {
                        throw new InitializationException(throwable);
                    }
                } else {
                    result = mComponents.get(component);
                }
                return (T) result;

            } finally {
                Trace.endSection();
            }
        }
    }
}
