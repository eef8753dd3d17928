/*
 * Exposes a public static array of twelve consecutive integer constants.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] attrIds = {2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216};
}
