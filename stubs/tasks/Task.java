// Stand-in for the task type of the Play services task library (not served): the result of work
// that finishes later, successfully with a result or with an exception.
package tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();
}
