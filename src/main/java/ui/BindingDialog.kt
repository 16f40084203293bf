/*
 * Builds and shows an AlertDialog whose content is a freshly inflated view binding, using the
 * cancelable flag and corner radius set beforehand. show reads both settings when it builds the
 * dialog, so the setters must be called first; a later call only affects later dialogs. Each show
 * inflates a new binding and creates a new dialog.
 */
package ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A dialog whose content is a view binding, with rounded corners.
 */
class BindingDialog<VB : ViewBinding>(
    private val context: Context,
    private val inflate: (LayoutInflater) -> VB
) {
    private var cancelable = true
    /**
     * With the default of zero the corners stay square.
     */
    private var cornerRadius = 0f

    fun cancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun cornerRadius(radius: Float) {
        cornerRadius = radius
    }

    /**
     * Inflates the binding, lets the caller wire it up and shows the dialog.
     */
    fun show(setup: (VB, AlertDialog) -> Unit): AlertDialog {
        val binding = inflate(LayoutInflater.from(context))
        // The shape drawable replaces the builder's background, so the radius shapes the dialog
        // itself; its tint makes the fill white.
        val background = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius).build())
        background.setTint(Color.WHITE)
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(cancelable)
            .setBackground(background)
            .create()
        // setup runs before show, so texts and listeners wired there are in place when the dialog
        // first appears, and it gets the dialog so handlers can dismiss it.
        setup(binding, dialog)
        dialog.show()
        return dialog
    }
}
