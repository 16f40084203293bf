/*
 * Holds three int constants as public static final fields, read without an instance.
 */
package app.ids;

public abstract class LayoutIds {
    public static final int LAYOUT_ONE = 2130968671;
    public static final int LAYOUT_TWO = 2130969312;
    public static final int LAYOUT_THREE = 2130969566;
}
