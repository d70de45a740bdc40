package app.bridge;

/**
 * One unit of work made by a BaseStep.
 */
public interface Step {
}
