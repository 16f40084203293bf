package app.actions;

/**
 * Declares no members of its own; the onSuccess and onError methods that ActionDispatcher calls
 * come from Coil's Target.
 */
public interface ActionHost extends coil.target.Target {
}
