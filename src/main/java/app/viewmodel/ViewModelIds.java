/*
 * Holds one int constant, ID_DEFAULT, as a public static final field.
 */
package app.viewmodel;

public abstract class ViewModelIds {
    public static final int ID_DEFAULT = 2131362599;
}
