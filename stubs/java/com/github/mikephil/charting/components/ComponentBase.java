package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stands in for MPAndroidChart's ComponentBase: what axes and legend share, their text colour. */
public abstract class ComponentBase {
    private int textColor = Color.BLACK;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
