/*
 * Describes a fuel or metal price record that Gson reads from JSON, with Arabic and English names,
 * a symbol and its rate history. Every field is nullable, so absent keys become null, and getName
 * picks a name using the current session language.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.drarilix.ade.app.AppServiceLocator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FuelMetalDTO(
    @Expose @SerializedName("createdAt") val createdAt: String?,
    @Expose @SerializedName("_id") val id: String?,
    @Expose @SerializedName("nameAr") val nameAr: String?,
    @Expose @SerializedName("nameEn") val nameEn: String?,
    @Expose @SerializedName("rates") val rates: List<Rate?>?,
    @Expose @SerializedName("symbol") val symbol: String?
) {
    /**
     * Only ar and en are mapped here, unlike CurrenciesDTO.Name. Any other language, tr included,
     * returns an empty string, and a missing translation returns null.
     */
    fun getName(): String? {
        return when (AppServiceLocator.instance.getSession().getLanguage()) {
            "ar" -> nameAr
            "en" -> nameEn
            else -> ""
        }
    }
    data class Rate(
        @Expose @SerializedName("base") val base: String?,
        @Expose @SerializedName("changePercent") val changePercent: Double?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("_id") val id: String?,
        @Expose @SerializedName("value") val value: Double?
    )
}
