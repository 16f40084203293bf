/*
 * Opens the tapped MAX ad row's url with LinkOpener for the given fragment.
 */
package app.main.ui

import android.view.View
import app.links.LinkOpener
import com.drarilix.ade.data.api.dto.AdsDTO

class MaxClickListener(private val item: AdsDTO.Item,
                       private val fragment: MainFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // A null or blank url skips the open, and any exception from LinkOpener is caught and
            // dropped.
            if(!item.url.isNullOrBlank())
                LinkOpener.openLink(fragment,item.url)
        } catch (e: Exception) {
        }
    }
}
