/*
 * Wraps item_ads, whose root is itself the single ImageView, so no child lookup is needed and bind
 * never reports a missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarilix.ade.R;

/**
 * تطابق: item_ads.xml
 */
public final class ItemAdsBinding implements ViewBinding {
    /**
     * rootView and imageView always hold the same object; bind passes the one cast view into both
     * parameters.
     */
    @NonNull private final ImageView rootView;

    @NonNull public final ImageView imageView;

    private ItemAdsBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdsBinding bind(@NonNull View rootView) {
        // Explicit guard, since no lookup runs that would fail first; the message names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException if the view handed to bind is not an ImageView.
        ImageView imageView = (ImageView) rootView;
        return new ItemAdsBinding((ImageView) rootView, imageView);
    }
}
