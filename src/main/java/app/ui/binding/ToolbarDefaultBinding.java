/*
 * Wraps toolbar_default, whose root is the MaterialToolbar itself, so bind does no child lookup;
 * the extra one-argument inflate inflates it without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarilix.ade.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * تطابق: toolbar_default.xml
 */
public final class ToolbarDefaultBinding implements ViewBinding {
    @NonNull private final MaterialToolbar rootView;

    /**
     * Same object as rootView; both names reach the single toolbar.
     */
    @NonNull public final MaterialToolbar toolbar;

    private ToolbarDefaultBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params, so the root's layout_
        // attributes are not applied; a container that later adds the toolbar supplies its own
        // defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarDefaultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarDefaultBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the view given to bind is not a MaterialToolbar.
        MaterialToolbar toolbar = (MaterialToolbar) rootView;
        return new ToolbarDefaultBinding((MaterialToolbar) rootView, toolbar);
    }
}
