/*
 * Binds activity_main, whose root holds a ViewPager2, a navLl row, five LinearLayout buttons, an
 * ImageView mainBtnIv and a TextView mainBtnTv. Callers get an instance from either inflate method
 * or by passing an inflated root to bind. bind checks nine ids in order and throws on the first
 * one that is missing. The tenth field, containerLl, is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.drarilix.ade.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_main. getRoot() returns the root LinearLayout.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout converterBtn;

  @NonNull
  public final LinearLayout currenciesBtn;

  /**
   * containerLl holds the same object as rootView and getRoot(); bind sets it from the root
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final LinearLayout fuelBtn;

  @NonNull
  public final LinearLayout goldBtn;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final ImageView mainBtnIcon;

  @NonNull
  public final TextView mainBtnLabel;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final LinearLayout navLayout;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout converterBtn,
      @NonNull LinearLayout currenciesBtn, @NonNull LinearLayout containerLl,
      @NonNull LinearLayout fuelBtn, @NonNull LinearLayout goldBtn, @NonNull LinearLayout mainBtn,
      @NonNull ImageView mainBtnIcon, @NonNull TextView mainBtnLabel,
      @NonNull ViewPager2 mainViewPager, @NonNull LinearLayout navLayout) {
    this.rootView = rootView;
    this.converterBtn = converterBtn;
    this.currenciesBtn = currenciesBtn;
    this.containerLl = containerLl;
    this.fuelBtn = fuelBtn;
    this.goldBtn = goldBtn;
    this.mainBtn = mainBtn;
    this.mainBtnIcon = mainBtnIcon;
    this.mainBtnLabel = mainBtnLabel;
    this.mainViewPager = mainViewPager;
    this.navLayout = navLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the manual addView does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The nine ids are searched from converterBtn to navLl, each stored in id before its search so
    // that a break reports it. With mainBtnTv missing, for example, the exception names mainBtnTv
    // even if later views are also absent.
    missingId: {
      id = R.id.converterBtn;
      LinearLayout converterBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (converterBtn == null) {
        break missingId;
      }

      id = R.id.currenciesBtn;
      LinearLayout currenciesBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currenciesBtn == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for and cannot be
      // missing. id stays unchanged here and no break follows.
      LinearLayout containerLl = (LinearLayout) rootView;

      id = R.id.fuelBtn;
      LinearLayout fuelBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fuelBtn == null) {
        break missingId;
      }

      id = R.id.goldBtn;
      LinearLayout goldBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goldBtn == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      LinearLayout mainBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.mainBtnIv;
      ImageView mainBtnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainBtnIcon == null) {
        break missingId;
      }

      id = R.id.mainBtnTv;
      TextView mainBtnLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainBtnLabel == null) {
        break missingId;
      }

      id = R.id.mainViewPagerVp;
      // mainViewPagerVp fills mainViewPager, and navLl below fills navLayout; renames must keep
      // both sides in step.
      ViewPager2 mainViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.navLl;
      LinearLayout navLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLl, so both fields refer to one
      // layout.
      return new MainBinding((LinearLayout) rootView, converterBtn, currenciesBtn, containerLl,
          fuelBtn, goldBtn, mainBtn, mainBtnIcon, mainBtnLabel, mainViewPager, navLayout);
    }
    // The message names the full resource of the id that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
