package app.bridge;

/**
 * Listens to a wrapped data source of the owner.
 */
public class DataSourceListener {
    public final Object owner;

    public DataSourceListener(Object owner) {
        this.owner = owner;
    }
}
