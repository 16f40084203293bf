/*
 * Wraps the fragment_splash layout. inflate builds the tree and hands the root to bind, which
 * finds a logo ImageView and two TextViews under the ConstraintLayout root. bind then passes them
 * to the private constructor, or throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarilix.ade.R;

/**
 * تطابق: fragment_splash.xml
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView logoImage;

    /**
     * Filled from R.id.mt; the field name does not follow the ID.
     */
    @NonNull public final TextView secondaryText;

    /**
     * Filled from R.id.titlee, spelled that way in the layout's IDs.
     */
    @NonNull public final TextView titleText;

    private FragmentSplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoImage,
            @NonNull TextView secondaryText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate pattern as the other bindings: parent supplies layout params only,
        // attaching is done by addView, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run logoIv, mt, titlee; id tracks the current one so the throw names the first
        // absent ID. For example, a layout missing mt fails with that name before titlee is
        // searched.
        missingId:
        {
            id = R.id.logoIv;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoIv);
            if (logoImage == null) break missingId;

            id = R.id.mt;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.mt);
            if (secondaryText == null) break missingId;

            id = R.id.titlee;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titlee);
            if (titleText == null) break missingId;

            // The cast of the root to ConstraintLayout happens last, after all three children were
            // found.
            return new FragmentSplashBinding(
                    (ConstraintLayout) rootView,
                    logoImage,
                    secondaryText,
                    titleText
            );
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
