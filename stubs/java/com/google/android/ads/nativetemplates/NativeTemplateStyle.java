package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Stands in for the native templates' NativeTemplateStyle: the colours a TemplateView applies. */
public final class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;
    private int primaryTextColor;
    private int secondaryTextColor;
    private int callToActionTextColor;
    private ColorDrawable callToActionBackgroundColor;
    private ColorDrawable primaryTextBackgroundColor;
    private ColorDrawable secondaryTextBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getCallToActionTextColor() {
        return callToActionTextColor;
    }

    public ColorDrawable getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }

    public ColorDrawable getPrimaryTextBackgroundColor() {
        return primaryTextBackgroundColor;
    }

    public ColorDrawable getSecondaryTextBackgroundColor() {
        return secondaryTextBackgroundColor;
    }

    /**
     * Unlike the public templates' Builder, this one has no typeface, text-size or tertiary-text
     * settings, and it sets text colours with with...TextColor methods where the public class uses
     * with...TypefaceColor.
     */
    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            style.mainBackgroundColor = color;
            return this;
        }

        public Builder withPrimaryTextColor(int color) {
            style.primaryTextColor = color;
            return this;
        }

        public Builder withSecondaryTextColor(int color) {
            style.secondaryTextColor = color;
            return this;
        }

        public Builder withCallToActionTextColor(int color) {
            style.callToActionTextColor = color;
            return this;
        }

        public Builder withCallToActionBackgroundColor(ColorDrawable color) {
            style.callToActionBackgroundColor = color;
            return this;
        }

        public Builder withPrimaryTextBackgroundColor(ColorDrawable color) {
            style.primaryTextBackgroundColor = color;
            return this;
        }

        public Builder withSecondaryTextBackgroundColor(ColorDrawable color) {
            style.secondaryTextBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
