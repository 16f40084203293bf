package app.main.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Tapping the premium option has no action
public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Only the null check on the view runs, so nothing changes.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
    }
}
