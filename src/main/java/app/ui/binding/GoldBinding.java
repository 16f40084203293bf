/*
 * Binds fragment_gold, whose LinearLayout root must contain a RecyclerView with id goldRv. That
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

public final class GoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goldList;

  private GoldBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView goldList) {
    this.rootView = rootView;
    this.goldList = goldList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params during inflation; addView attaches the root afterwards,
    // and it needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldBinding bind(@NonNull View rootView) {
    // Only one id is checked, so the missing case throws directly, naming goldRv by its resource
    // name.
    int id = R.id.goldRv;
    RecyclerView goldList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (goldList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or the cast fails.
    return new GoldBinding((LinearLayout) rootView, goldList);
  }
}
