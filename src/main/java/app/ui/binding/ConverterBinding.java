/*
 * Binds fragment_converter's nine named views to final fields after checking that each exists.
 * These are two cards, three text input layouts, three text views and one plain view. The
 * three-argument inflate inflates the layout and then calls bind, and bind also accepts a root
 * inflated elsewhere. Lookups run in a fixed order and stop at the first missing view, whose
 * resource name goes into the thrown exception. After construction the object keeps the same view
 * instances for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarilix.ade.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConverterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextInputLayout converterLayout;

  @NonNull
  public final TextInputLayout fromCurrencyLayout;

  @NonNull
  public final TextView fromLabel;

  /**
   * holderView is kept as a plain View, so bind applies no cast to it and accepts any view type
   * that carries holderViewV.
   */
  @NonNull
  public final View holderView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextInputLayout toCurrencyLayout;

  @NonNull
  public final TextView toLabel;

  private ConverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull TextInputLayout converterLayout, @NonNull TextInputLayout fromCurrencyLayout,
      @NonNull TextView fromLabel, @NonNull View holderView, @NonNull TextView resultText,
      @NonNull TextInputLayout toCurrencyLayout, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.converterLayout = converterLayout;
    this.fromCurrencyLayout = fromCurrencyLayout;
    this.fromLabel = fromLabel;
    this.holderView = holderView;
    this.resultText = resultText;
    this.toCurrencyLayout = toCurrencyLayout;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; a given parent only supplies layout params, and addView
    // below does the attaching. attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConverterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked from container1 to toLabelTv. If several views are absent, only the
    // earliest is reported: with container2 and resultTv both missing, the block is left at
    // container2 and the message names it.
    missingId: {
      id = R.id.container1;
      // Field names differ from ids here and below: container1 fills firstCard and container2
      // fills secondCard, which matters when renaming either side.
      MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.container2;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.converterTil;
      TextInputLayout converterLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (converterLayout == null) {
        break missingId;
      }

      id = R.id.fromCurrencyTil;
      TextInputLayout fromCurrencyLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.fromLabelTv;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.holderViewV;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.toCurrencyTil;
      TextInputLayout toCurrencyLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (toCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.toLabelTv;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. The root must be a
      // ConstraintLayout or the cast throws. The arguments follow the constructor's parameter
      // order, not the lookup order.
      return new ConverterBinding((ConstraintLayout) rootView, firstCard, secondCard, converterLayout,
          fromCurrencyLayout, fromLabel, holderView, resultText, toCurrencyLayout, toLabel);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
