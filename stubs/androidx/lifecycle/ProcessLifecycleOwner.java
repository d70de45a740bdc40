// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process, not on the class path).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The whole app's lifecycle: started while any of its activities is started, as the application's
 * activity lifecycle callbacks tell; its observers' @OnLifecycleEvent methods hear ON_START and ON_STOP.
 */
public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;

    private final Application app;
    private final CopyOnWriteArrayList<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private int started;

    private final Lifecycle lifecycle = new Lifecycle() {
        /** Adds the observer; one added while the app is started hears ON_START at once. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            if (state == State.STARTED) {
                dispatch(observer, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    private ProcessLifecycleOwner(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The owner of the running application, found through the framework's ActivityThread (the real
     * owner learns it from its start-up initializer); a new one when the application changes.
     */
    public static ProcessLifecycleOwner get() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (instance == null || instance.app != app) {
            instance = new ProcessLifecycleOwner(app);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void move(Lifecycle.Event event, Lifecycle.State target) {
        state = target;
        for (LifecycleObserver observer : observers) {
            dispatch(observer, event);
        }
    }

    /** Calls the observer's public methods marked for the event (or ON_ANY), with (owner, event) as they take. */
    private void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent mark = method.getAnnotation(OnLifecycleEvent.class);
            if (mark != null && (mark.value() == event || mark.value() == Lifecycle.Event.ON_ANY)) {
                Object[] args = {this, event};
                try {
                    method.invoke(observer, Arrays.copyOf(args, method.getParameterCount()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            move(Lifecycle.Event.ON_START, Lifecycle.State.STARTED);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            move(Lifecycle.Event.ON_STOP, Lifecycle.State.CREATED);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
