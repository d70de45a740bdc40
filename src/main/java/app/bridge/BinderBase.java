package app.bridge;

/**
 * Base of the step objects; keeps the kind it was built with.
 */
public abstract class BinderBase {
    public final int kind;

    protected BinderBase(int kind) {
        this.kind = kind;
    }
}
