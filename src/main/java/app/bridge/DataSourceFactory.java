package app.bridge;

/**
 * Makes a new data source for each call.
 */
public interface DataSourceFactory {
    DataSource createDataSource();
}
