// Stand-in for the task implementation of the Play services task library (not served): completes
// once, and tells each listener added before or after completion, on the listener's executor
// (the main thread when none is given).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {

    /** Told once when the task completes. */
    public interface Listener<T> {
        void onComplete(TaskImpl<T> task);
    }

    /** Synchronized: callers outside this class add to it without holding the task's lock. */
    public final List<Listener<T>> listeners = Collections.synchronizedList(new ArrayList<>());
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            result = value;
            complete = true;
        }
        flushIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            exception = e;
            complete = true;
        }
        flushIfComplete();
    }

    /** Tells every waiting listener, once, if the task has completed. */
    public void flushIfComplete() {
        List<Listener<T>> toTell;
        synchronized (this) {
            if (!complete) return;
            synchronized (listeners) {
                toTell = new ArrayList<>(listeners);
                listeners.clear();
            }
        }
        for (Listener<T> listener : toTell) {
            listener.onComplete(this);
        }
    }

    @Override
    public TaskImpl<T> addOnSuccessListener(OnSuccessListener listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public TaskImpl<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        synchronized (this) {
            listeners.add(task -> {
                if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
            });
        }
        flushIfComplete();
        return this;
    }

    @Override
    public TaskImpl<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            listeners.add(task -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this)));
        }
        flushIfComplete();
        return this;
    }

    @Override
    public TaskImpl<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public TaskImpl<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        synchronized (this) {
            listeners.add(task -> {
                if (task.getException() != null) executor.execute(() -> listener.onFailure(task.getException()));
            });
        }
        flushIfComplete();
        return this;
    }

    /**
     * A task that ends as the continuation's answer does: the continuation runs on the executor
     * once this task completes, and answers with a value or with a task to follow.
     */
    public TaskImpl<Object> continueWith(Executor executor, Continuation continuation) {
        TaskImpl<Object> next = new TaskImpl<>();
        synchronized (this) {
            listeners.add(task -> executor.execute(() -> {
                try {
                    next.follow(continuation.then(task));
                } catch (Exception e) {
                    next.setException(e);
                }
            }));
        }
        flushIfComplete();
        return next;
    }

    private void follow(Object answer) {
        if (!(answer instanceof TaskImpl)) {
            setResult((T) answer);
            return;
        }
        TaskImpl<Object> source = (TaskImpl<Object>) answer;
        synchronized (source) {
            source.listeners.add(done -> {
                if (done.getException() != null) {
                    setException(done.getException());
                } else {
                    setResult((T) done.getResult());
                }
            });
        }
        source.flushIfComplete();
    }
}
