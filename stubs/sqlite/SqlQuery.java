// Stand-in for a database library's query (not served): its SQL and the arguments it binds.
package sqlite;

public interface SqlQuery {
    String getName();

    void bindTo(SqlProgram program);
}
