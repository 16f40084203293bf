package app.actions;

/**
 * Declares no members of its own; the g and i methods that ActionDispatcher calls come from
 * x2.c_2.
 */
public interface ActionHost extends x2.c_2 {
}
