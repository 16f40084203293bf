package app.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemAdsBinding

/**
 * Row binding factory for BindingListAdapter; all arguments pass straight to ItemAdsBinding.inflate.
 */
object AdmobInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAdsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemAdsBinding {
        return ItemAdsBinding.inflate(inflater, parent, attachToParent)
    }
}
