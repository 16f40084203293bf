/*
 * Gives activity_root a binding object. inflate creates the layout, optionally adds it to a
 * parent, and passes it to bind, which wraps it after a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarilix.ade.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_root that looks up no child views. Only the root FrameLayout is kept and
 * returned by getRoot().
 */
public final class RootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RootBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true calls addView on parent, so a null parent is only valid with false.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView right away, instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new RootBinding((FrameLayout) rootView);
  }
}
