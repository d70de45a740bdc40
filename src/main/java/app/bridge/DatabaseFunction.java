package app.bridge;

/**
 * Work run with an open database; the argument is the database.
 */
public interface DatabaseFunction {
    Object executeSql(Object database);
}
