package data.prefs;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Update the input text safely with null check
 */
public abstract class TextInputLayoutKt {

    /**
     * Sets the given [text] on the text view associated to this layout
     */
    public static final void setTextSafely(TextInputLayout layout, CharSequence text) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        // getEditText() is null when the layout holds no EditText. The text is then dropped
        // without any error.
        TextView editText = layout.getEditText();
        if (editText != null) {
            editText.setText(text);
        }

    }
}
