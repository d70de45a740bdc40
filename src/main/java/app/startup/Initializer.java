package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Creates one component at start-up, after the components it depends on.
 */
public interface Initializer<T> {

    /**
     * Creates the component with the application context.
     */
    T create(Context context);

    /**
     * The initializers whose components must exist before this one is created.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
