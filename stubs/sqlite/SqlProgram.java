// Stand-in for a database library's compiled statement (not served): what query arguments bind to.
package sqlite;

public interface SqlProgram {
}
