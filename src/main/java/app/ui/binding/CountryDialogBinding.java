/*
 * Binds dialog_select_country's two checkboxes and its next button, which sit under a
 * RelativeLayout root, after checking that each exists. The one-argument inflate passes a null
 * parent and no attachment to the three-argument form. That form inflates the layout and hands the
 * root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarilix.ade.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox egyptCheckBox;

  @NonNull
  public final MaterialCheckBox lebanonCheckBox;

  @NonNull
  public final MaterialButton nextBtn;

  private CountryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox egyptCheckBox, @NonNull MaterialCheckBox lebanonCheckBox,
      @NonNull MaterialButton nextBtn) {
    this.rootView = rootView;
    this.egyptCheckBox = egyptCheckBox;
    this.lebanonCheckBox = lebanonCheckBox;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups go egyptCheckBox, lebanonCheckBox, nextBtn, with id set before each search. If
    // only nextBtn is absent, both checkboxes are found first and the exception names nextBtn.
    missingId: {
      id = R.id.egyptCheckBox;
      MaterialCheckBox egyptCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (egyptCheckBox == null) {
        break missingId;
      }

      id = R.id.lebanonCheckBox;
      MaterialCheckBox lebanonCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (lebanonCheckBox == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown before the binding is
      // built.
      return new CountryDialogBinding((RelativeLayout) rootView, egyptCheckBox, lebanonCheckBox,
          nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
