/*
 * Abstract base that passes 0 to BinderBase; subclasses implement createStep to build a Step.
 */
package app.bridge;

public abstract class BaseStep extends BinderBase {

    public BaseStep() {
        super(0);
    }

    public abstract Step createStep();

}
