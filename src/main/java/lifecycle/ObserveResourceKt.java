/*
 * Connects LiveData streams of Resource values to user feedback on a BaseActivity or on a
 * BaseFragment's view. Each entry point does nothing for a null LiveData. Otherwise it observes
 * the LiveData under a lifecycle owner and sorts every non-null Resource into Loading, Success or
 * Failure. Success passes its data to the caller's body; Failure shows its message, plus a button
 * labelled from R.string.retry when it carries a retry action. observeInView ignores Loading and
 * uses snackbars, while observeResource and observeResourceInView also drive a loading indicator
 * and report failures through the owner's own methods.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.drarilix.ade.R;

import app.di.BaseActivity;
import app.di.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resource.Resource;

public abstract class ObserveResourceKt {

    /**
     * The observer is tied to the fragment's view lifecycle owner, so LiveData drops it once that
     * view lifecycle is destroyed.
     */
    public static final void observeInView(final BaseFragment fragment, LiveData liveData, final Function1 body) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        if (liveData != null) {
            LifecycleOwner owner = fragment.getViewLifecycleOwner();

            // Each call makes a fresh instance that captures fragment and body. It keeps identity
            // equality, so adapters from separate calls never compare equal.
            final class ResourceObserver extends Lambda implements Function1 {
                ResourceObserver() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    // LiveData hands values over untyped, so each one is cast to Resource; a value
                    // of any other type throws ClassCastException.
                    handle((Resource) o);
                    return Unit.INSTANCE;
                }

                private void handle(Resource resource) {
                    if (resource != null) {
                        // Loading, like a null value, causes no visible change on this path.
                        if (!(resource instanceof Resource.Loading)) {
                            if (resource instanceof Resource.Success) {
                                body.invoke(((Resource.Success) resource).getData());
                            } else if (resource instanceof Resource.Failure) {
                                Resource.Failure error = (Resource.Failure) resource;
                                // A failure with no retry action gets a plain snackbar. A failure
                                // with one gets a snackbar whose retry button runs that action.
                                if (error.getRetryAction() == null) {
                                    fragment.showSnackbar(error.getMessage());
                                } else {
                                    CharSequence message = error.getMessage();
                                    String retryLabel = fragment.getString(R.string.retry);
                                    Intrinsics.checkNotNullExpressionValue(retryLabel, "getString(R.string.retry)");
                                    fragment.showSnackbarWithAction(message, retryLabel, error.getRetryAction());
                                }
                            }
                        }
                    }
                }
            }

            liveData.observe(owner, new ObserverAdapter(new ResourceObserver()));
        }
    }

    /**
     * The activity itself is the lifecycle owner, so updates arrive while it is at least started
     * and stop when it is destroyed.
     */
    public static final void observeResource(final BaseActivity activity, LiveData liveData, final Function1 body) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        if (liveData != null) {
            liveData.observe(activity, value -> renderResource(activity, body, (Resource) value));
        }
    }

    /**
     * Scoped like observeInView, but every state, Loading included, is rendered by
     * renderFragmentResource.
     */
    public static final void observeResourceInView(final BaseFragment fragment, LiveData liveData, final Function1 body) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        if (liveData != null) {
            liveData.observe(fragment.getViewLifecycleOwner(), value -> renderFragmentResource(fragment, body, (Resource) value));
        }
    }

    /**
     * Example: Loading then Success(data) gives showLoading, then dismissLoading followed by
     * body(data). A Failure with a retry action instead gives showLoadingWithAction with its
     * message, the retry label and that action.
     */
    private static final void renderFragmentResource(BaseFragment fragment, Function1 body, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "$this_observeResourceInline");
        Intrinsics.checkNotNullParameter(body, "$body");
        if (resource != null) {
            if (resource instanceof Resource.Loading) {
                fragment.showLoading();
            } else if (resource instanceof Resource.Success) {
                fragment.dismissLoading();
                body.invoke(((Resource.Success) resource).getData());
            } else if (resource instanceof Resource.Failure) {
                Resource.Failure error = (Resource.Failure) resource;
                if (error.getRetryAction() == null) {
                    fragment.showLoadingMessage(error.getMessage());
                } else {
                    CharSequence message = error.getMessage();
                    String retryLabel = fragment.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retryLabel, "getString(R.string.retry)");
                    fragment.showLoadingWithAction(message, retryLabel, error.getRetryAction());
                }
            }
        }
    }

    /**
     * Activity counterpart of renderFragmentResource, using hideLoading, showErrorMessage and
     * showErrorWithAction in place of the fragment methods.
     */
    private static final void renderResource(BaseActivity activity, Function1 body, Resource resource) {
        Intrinsics.checkNotNullParameter(activity, "$this_observeResourceInline");
        Intrinsics.checkNotNullParameter(body, "$body");
        if (resource != null) {
            if (resource instanceof Resource.Loading) {
                activity.showLoading();
            } else if (resource instanceof Resource.Success) {
                activity.hideLoading();
                body.invoke(((Resource.Success) resource).getData());
            } else if (resource instanceof Resource.Failure) {
                Resource.Failure error = (Resource.Failure) resource;
                if (error.getRetryAction() == null) {
                    activity.showErrorMessage(error.getMessage());
                } else {
                    CharSequence message = error.getMessage();
                    String retryLabel = activity.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retryLabel, "getString(R.string.retry)");
                    activity.showErrorWithAction(message, retryLabel, error.getRetryAction());
                }
            }
        }
    }
}
