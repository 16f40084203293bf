package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.drarilix.ade.app.AppServiceLocator
import o8.a_2
import o8.c_2

/**
 * Every field is nullable, so callers must handle any key the payload leaves out.
 */
@Keep
data class CurrenciesDTO(
    @a_2 @c_2("createdAt") val createdAt: String?,
    @a_2 @c_2("_id") val id: String?,
    @a_2 @c_2("modifiedAt") val modifiedAt: String?,
    @a_2 @c_2("name") val name: Name?,
    @a_2 @c_2("order") val order: Int?,
    @a_2 @c_2("rates") val rates: List<Rate?>?,
    @a_2 @c_2("symbol") val symbol: String?,
    @a_2 @c_2("type") val type: String?
) {
    data class Name(
        @a_2 @c_2("ar") val ar: String?,
        @a_2 @c_2("en") val en: String?,
        @a_2 @c_2("tr") val tr: String?
    ) {
        /**
         * Returns the name for the session language. Codes other than "ar", "tr" and "en" give an
         * empty string, not null; a known code gives null when that field is missing.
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
        @a_2 @c_2("base") val base: String?,
        @a_2 @c_2("changePercent") val changePercent: Double?,
        @a_2 @c_2("createdAt") val createdAt: String?,
        @a_2 @c_2("_id") val id: String?,
        @a_2 @c_2("symbol") val symbol: String?,
        @a_2 @c_2("value") val value: Double?
    )
}
