// Stands in for a compiler's string concatenation helper with a presized builder.
package support;

public final class SizedStrings {

    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
