// Stands in for a coroutine library's start modes.
package coroutines;

public enum StartMode {
    /** Dispatches the block to the context's dispatcher. */
    DEFAULT,
    /** Leaves the block until the task is started. */
    LAZY,
    /** Dispatches the block; it cannot be cancelled before it runs. */
    ATOMIC,
    /** Runs the block at once on the calling thread up to its first suspension. */
    UNDISPATCHED
}
