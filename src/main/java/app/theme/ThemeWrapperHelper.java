/*
 * Reads materialThemeOverlay from a view's attributes and default style. When it names an overlay
 * that the context does not already carry, the context is wrapped in a ContextThemeWrapper with
 * that overlay. The view's own android:theme or app:theme is then applied on top. When there is no
 * overlay, the context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Wraps a context with the theme overlay declared by a view's style, if any.
 */
public abstract class ThemeWrapperHelper {

    /**
     * Positions matter: getThemeStyleResId reads index 0 as the platform theme and index 1 as the
     * AppCompat theme.
     */
    private static final int[] THEME_ATTRS =
            new int[] {
                    android.R.attr.theme,
                    androidx.appcompat.R.attr.theme,
            };
    private static final int[] STYLE_ATTRS =
            new int[] {
                    com.google.android.material.R.attr.materialThemeOverlay,
            };

    private static int getThemeStyleResId(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);

        int androidThemeId = typedArray.getResourceId(0, 0);
        int appThemeId = typedArray.getResourceId(1, 0);

        typedArray.recycle();

        // The platform theme wins. For example, 0 and X give X, and 0 and 0 give 0, meaning no
        // view theme.
        return (androidThemeId != 0) ? androidThemeId : appThemeId;
    }

    private static int readStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set in the attributes, the default style attribute or the default
        // style resource.
        final int themeResId = typedArray.getResourceId(0, /* defValue */ 0);
        typedArray.recycle();
        return themeResId;
    }

    public static Context wrapWithTheme(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        int themeResId = readStyleResId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context already carries this exact overlay, so the same overlay
        // is not stacked twice.
        boolean alreadyApplied =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId == 0 || alreadyApplied) return context;
        ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeResId);
        // Theme attributes are read from the original context, not from the wrapped one.
        int viewThemeResId = getThemeStyleResId(context, attrs);
        if (viewThemeResId != 0) {
            // force is true, so values from the view's own theme override the overlay's where both
            // set an attribute.
            wrapped.getTheme().applyStyle(viewThemeResId, /* force= */ true);
        }
        return wrapped;
    }
}
