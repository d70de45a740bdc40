// Stand-in for an ML task's operation in Firebase ML (not served): turns an input into a result.
package mltask;

public interface TaskOperation<I, R> {
    R run(I input) throws Exception;
}
