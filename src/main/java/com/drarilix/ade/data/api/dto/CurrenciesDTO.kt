/*
 * Describes a currency record that Gson reads from JSON: its identity, timestamps, a name in three
 * languages, a display order and a list of rates. Every field is nullable, so a missing key leaves
 * null instead of failing the parse.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.drarilix.ade.app.AppServiceLocator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CurrenciesDTO(
    @Expose @SerializedName("createdAt") val createdAt: String?,
    @Expose @SerializedName("_id") val id: String?,
    @Expose @SerializedName("modifiedAt") val modifiedAt: String?,
    @Expose @SerializedName("name") val name: Name?,
    @Expose @SerializedName("order") val order: Int?,
    @Expose @SerializedName("rates") val rates: List<Rate?>?,
    @Expose @SerializedName("symbol") val symbol: String?,
    @Expose @SerializedName("type") val type: String?
) {
    data class Name(
        @Expose @SerializedName("ar") val ar: String?,
        @Expose @SerializedName("en") val en: String?,
        @Expose @SerializedName("tr") val tr: String?
    ) {
        /**
         * Reads the session language on every call, so the result follows language changes. The
         * codes ar, tr and en pick that translation, which may be null; any other code gives an
         * empty string.
         */
        fun getName(): String? {
            return when (AppServiceLocator.instance.getSession().getLanguage()) {
                "ar" -> ar
                "tr" -> tr
                "en" -> en
                else -> ""
            }
        }
    }

    data class Rate(
        @Expose @SerializedName("base") val base: String?,
        @Expose @SerializedName("changePercent") val changePercent: Double?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("_id") val id: String?,
        @Expose @SerializedName("symbol") val symbol: String?,
        @Expose @SerializedName("value") val value: Double?
    )
}
