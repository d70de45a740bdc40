/*
 * Holds two fixed arrays of integer attribute identifiers, exposed as public static constants.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] ATTRS_PRIMARY = {2130969099, 2130969499};
    public static final int[] ATTRS_SECONDARY = {16842931, 2130969110, 2130969111, 2130969112, 2130969161, 2130969171, 2130969172};
}
