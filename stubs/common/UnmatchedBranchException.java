// Stands in for a language runtime's error for a value no branch of a switch matched.
package common;

public class UnmatchedBranchException extends RuntimeException {
}
