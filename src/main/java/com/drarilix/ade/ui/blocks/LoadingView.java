/*
 * Builds a vertical, centred status block in code, with a spinner, a message line and an action
 * button stacked in that order. It starts with only the spinner showing, and callers change each
 * part through chained setters.
 */
package com.drarilix.ade.ui.blocks;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small block with a progress spinner, a message and an action button. Each setter returns this
 * view, so calls can be chained.
 */
public class LoadingView extends LinearLayout {
    private final ProgressBar spinner;
    private final TextView messageText;
    private final Button actionButton;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; at density 2.0 this is 32 px, rounded to the nearest pixel.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The block sits over the content, so it has its own background to keep the text readable.
        setBackgroundColor(Color.WHITE);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        actionButton = new Button(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // These two calls set the starting state: the message and the button are hidden, and the
        // spinner is visible and indeterminate.
        setMessage(null);
        setActionVisible(false);
    }

    /**
     * Shows the spinner while loading and hides it otherwise.
     */
    public LoadingView setLoading(boolean loading) {
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Inverse of setLoading: passing true hides the spinner.
     */
    public LoadingView setSpinnerHidden(boolean hidden) {
        return setLoading(!hidden);
    }

    /**
     * A cancelable block hides itself when tapped.
     */
    public LoadingView setCancelable(boolean cancelable) {
        // The listener sits on the whole block, so a tap on its area outside the button hides it;
        // passing false removes that listener.
        setOnClickListener(cancelable ? view -> setVisibility(View.GONE) : null);
        return this;
    }

    /**
     * Changes only the spinner's mode; LoadingOverlay.reset sets it back to indeterminate.
     */
    public LoadingView setIndeterminate(boolean indeterminate) {
        spinner.setIndeterminate(indeterminate);
        return this;
    }

    /**
     * A null or empty message hides the message line.
     */
    public LoadingView setMessage(CharSequence message) {
        messageText.setText(message);
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * setActionText does not show the button, so callers must also pass true here.
     */
    public LoadingView setActionVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public LoadingView setActionText(CharSequence text) {
        actionButton.setText(text);
        return this;
    }

    public LoadingView setActionListener(View.OnClickListener listener) {
        // Alias of setActionClickListener; both replace the button's single listener, and null
        // clears it.
        return setActionClickListener(listener);
    }

    public LoadingView setActionClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
        return this;
    }
}
