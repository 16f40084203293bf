/*
 * Binds fragment_fuel, whose LinearLayout root must contain a RecyclerView with id fuelRv. That
 * list is the only child the binding keeps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drarilix.ade.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fuelList;

  private FuelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fuelList) {
    this.rootView = rootView;
    this.fuelList = fuelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed: a null lookup throws at once with
    // fuelRv's resource name.
    int id = R.id.fuelRv;
    RecyclerView fuelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (fuelList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new FuelBinding((LinearLayout) rootView, fuelList);
  }
}
