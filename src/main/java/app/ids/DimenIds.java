/*
 * Holds two int constants as public static final fields, read without an instance.
 */
package app.ids;

public abstract class DimenIds {
    public static final int DIMEN_ONE  = 2131165337;
    public static final int DIMEN_TWO  = 2131165338;
}
