/*
 * Five public constant arrays of integer attribute ids, with no methods. Each array lists its ids
 * in ascending numeric order.
 */
package app.script;

// Attribute id arrays for styleable resources.
public final class AttrIds {

  public static final int[] colorAttrs = {
      16843173,
      16843551,
      2130968623,
  };

  public static final int[] layoutAttrs = {
      2130969007,
      2130969008,
      2130969009,
      2130969010,
      2130969011,
      2130969012,
      2130969013,
  };

  public static final int[] dimensionAttrs = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969005,
      2130969014,
      2130969015,
      2130969016,
      2130969655,
  };

  public static final int[] textAppearanceAttrs = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051,
  };

  /**
   * The first id here, 16843173, is also the first entry of colorAttrs, so the same attribute
   * appears in both arrays.
   */
  public static final int[] backgroundAttrs = {
      16843173,
      16844052,
  };
}
