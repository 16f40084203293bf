/*
 * Binds fragment_currencies, a LinearLayout root holding a buttons row, two LinearLayouts with ids
 * currencyBtn and cryptoBtn, two dividers and a RecyclerView. inflate builds the layout and passes
 * it to bind. bind finds the six children in a fixed order and throws on the first that is
 * missing. Every reference is final once the constructor has run.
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
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurrenciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * cryptoBtn and currencyBtn are typed as LinearLayout rather than as button widgets, so bind
   * casts them to LinearLayout.
   */
  @NonNull
  public final LinearLayout cryptoBtn;

  @NonNull
  public final MaterialDivider cryptoDivider;

  @NonNull
  public final MaterialDivider currenciesDivider;

  @NonNull
  public final RecyclerView currenciesList;

  @NonNull
  public final LinearLayout currencyBtn;

  private CurrenciesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout cryptoBtn, @NonNull MaterialDivider cryptoDivider,
      @NonNull MaterialDivider currenciesDivider, @NonNull RecyclerView currenciesList,
      @NonNull LinearLayout currencyBtn) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cryptoBtn = cryptoBtn;
    this.cryptoDivider = cryptoDivider;
    this.currenciesDivider = currenciesDivider;
    this.currenciesList = currenciesList;
    this.currencyBtn = currencyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that on request, so attachToParent true must come
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrenciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six lookups run from buttonsLl to currencyBtn, and id is rewritten before each one so a
    // break reports the current id. If currenciesRv is missing, the four earlier views were
    // already found and the message names currenciesRv.
    missingId: {
      id = R.id.buttonsLl;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cryptoBtn;
      LinearLayout cryptoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cryptoBtn == null) {
        break missingId;
      }

      // Field names differ from ids here: cryptoCurrenciesMD fills cryptoDivider and currenciesMD
      // fills currenciesDivider, which matters when renaming either side.
      id = R.id.cryptoCurrenciesMD;
      MaterialDivider cryptoDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (cryptoDivider == null) {
        break missingId;
      }

      id = R.id.currenciesMD;
      MaterialDivider currenciesDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (currenciesDivider == null) {
        break missingId;
      }

      id = R.id.currenciesRv;
      RecyclerView currenciesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (currenciesList == null) {
        break missingId;
      }

      id = R.id.currencyBtn;
      LinearLayout currencyBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currencyBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the six found views are passed to the constructor in its
      // parameter order.
      return new CurrenciesBinding((LinearLayout) rootView, buttonsLayout, cryptoBtn, cryptoDivider,
          currenciesDivider, currenciesList, currencyBtn);
    }
    // The message carries the full resource name of the one id that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
