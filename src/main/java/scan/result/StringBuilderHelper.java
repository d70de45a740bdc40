/*
 * Appends two separator-and-number pairs in order, so "-",3,"-",5 appends "-3-5".
 */
package scan.result;

public final class StringBuilderHelper {

    public static void appendFields(StringBuilder builder, String separator1, int value1, String separator2, int value2) {
        builder.append(separator1).append(value1).append(separator2).append(value2);
    }

}
