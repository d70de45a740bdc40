// Stand-in for the Play services Task (not served): the result of work that finishes later,
// successfully with a result or with an exception. Listeners added without an executor are told
// on the main thread.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener listener);

    /** Told once the task succeeds or fails. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
}
