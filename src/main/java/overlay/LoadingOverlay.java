/*
 * Wraps screen content in a frame with a loading block centred over it; reset shows the block in
 * its spinner-only state, and hide or dismiss take it out of view.
 */
package overlay;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.drarilix.ade.ui.blocks.LoadingView;

/**
 * Holds a screen's content with a LoadingView centred above it. The loading view starts hidden.
 */
public class LoadingOverlay extends FrameLayout {
    private final LoadingView loadingView;

    public LoadingOverlay(Context context) {
        super(context);
        loadingView = new LoadingView(context);
        loadingView.setVisibility(GONE);
        // The loading view is the frame's first child and keeps its own size instead of filling
        // the frame.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Shows the loading view again in its first state: the spinner alone, no message, no action.
     */
    public final void reset() {
        // Each setter returns the view, so one chained line clears the message, the action and the
        // spinner mode before the block is shown.
        loadingView.setLoading(true).setIndeterminate(true).setMessage(null).setActionVisible(false);
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * Hides the loading view; it keeps its message and action until the next reset.
     */
    public final void hide() {
        loadingView.setVisibility(GONE);
    }

    public final void dismiss() {
        hide();
    }
}
