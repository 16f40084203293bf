/*
 * Bridges a Play services Task to two optional Kotlin handlers. Subclasses start the call and pass
 * its task to listen, which forwards the result or the exception to whichever handler is set when
 * the outcome arrives.
 */
package messaging;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * One Firebase Messaging call whose outcome goes to the success and failure handlers; handlers may
 * be set before or right after the call starts, since the task reports on the main looper.
 */
public abstract class MessagingTask {
    private Function1 onSuccess;
    private Function1 onFailure;

    public static void addOnSuccess(MessagingTask task, Function1 onSuccess) {
        // Replaces any earlier handler, so only the last one set runs, and a handler set after
        // delivery is never called.
        task.onSuccess = onSuccess;
    }

    public static void addOnFailure(MessagingTask task, Function1 onFailure) {
        task.onFailure = onFailure;
    }

    protected final void listen(Task<?> task) {
        task.addOnSuccessListener(result -> {
            if (onSuccess != null) {
                onSuccess.invoke(result);
            }
        });
        task.addOnFailureListener(exception -> {
            if (onFailure != null) {
                onFailure.invoke(exception);
            }
        });
    }
}
