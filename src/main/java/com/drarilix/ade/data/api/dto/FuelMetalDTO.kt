package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.drarilix.ade.app.AppServiceLocator
import o8.a_2
import o8.c_2

@Keep
data class FuelMetalDTO(
    @a_2 @c_2("createdAt") val createdAt: String?,
    @a_2 @c_2("_id") val id: String?,
    @a_2 @c_2("nameAr") val nameAr: String?,
    @a_2 @c_2("nameEn") val nameEn: String?,
    @a_2 @c_2("rates") val rates: List<Rate?>?,
    @a_2 @c_2("symbol") val symbol: String?
) {
    /**
     * Only "ar" and "en" are matched here, so "tr" and any other code give an empty string; a
     * matched but missing name gives null.
     */
    fun getName(): String? {
        return when (AppServiceLocator.instance.getSession().getLanguage()) {
            "ar" -> nameAr
            "en" -> nameEn
            else -> ""
        }
    }
    data class Rate(
        @a_2 @c_2("base") val base: String?,
        @a_2 @c_2("changePercent") val changePercent: Double?,
        @a_2 @c_2("createdAt") val createdAt: String?,
        @a_2 @c_2("_id") val id: String?,
        @a_2 @c_2("value") val value: Double?
    )
}
