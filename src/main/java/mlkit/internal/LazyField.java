package mlkit.internal;

/**
 * A LazyFieldBase kept as a map entry's value; LazyFieldEntry lets such entries be written.
 */
public final class LazyField extends LazyFieldBase {
}
