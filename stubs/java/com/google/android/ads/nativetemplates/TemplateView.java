package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stands in for the native templates' TemplateView: a plain placeholder that shows the ad's
 * headline, an "Ad" label and an "Open" call to action in the colours of its style.
 */
public class TemplateView extends FrameLayout {
    private final LinearLayout content;
    private final TextView primaryView;
    private final TextView secondaryView;
    private final TextView callToActionView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code and ignores attrs; the real view inflates the layout its template-type
        // attribute names.
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        primaryView = new TextView(context);
        secondaryView = new TextView(context);
        secondaryView.setText("Ad");
        callToActionView = new TextView(context);
        callToActionView.setText("Open");
        content.addView(primaryView);
        content.addView(secondaryView);
        content.addView(callToActionView);
        content.setVisibility(GONE);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            content.setBackground(styles.getMainBackgroundColor());
        }
        applyColors(primaryView, styles.getPrimaryTextColor(), styles.getPrimaryTextBackgroundColor());
        applyColors(secondaryView, styles.getSecondaryTextColor(), styles.getSecondaryTextBackgroundColor());
        applyColors(callToActionView, styles.getCallToActionTextColor(), styles.getCallToActionBackgroundColor());
    }

    private static void applyColors(TextView view, int textColor, Drawable background) {
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        if (background != null) {
            view.setBackground(background);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is set; the real view also fills the ad's call to action and other
        // assets.
        primaryView.setText(nativeAd.getHeadline());
        content.setVisibility(VISIBLE);
    }
}
