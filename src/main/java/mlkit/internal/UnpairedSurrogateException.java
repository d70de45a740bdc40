package mlkit.internal;

/**
 * A surrogate char without its other half, at index of a sequence of the given length.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
