// Stands in for a lenient message formatter; Guava's Strings.lenientFormat does the work.
package formatting;

import com.google.common.base.Strings;

public final class LenientFormatter {

    /**
     * Fills each %s with the next argument; extra arguments are appended in brackets.
     */
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
