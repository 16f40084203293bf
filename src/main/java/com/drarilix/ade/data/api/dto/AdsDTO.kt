/*
 * Gson model for an ad list response, holding a list of ad items and a total count. @Expose marks
 * each field for Gson setups that skip unannotated fields, and @Keep stops shrinking from renaming
 * the classes that Gson fills by reflection.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AdsDTO(
    @Expose @SerializedName("items") val items: List<Item>?,
    @Expose @SerializedName("total") val total: Int?
) {
    /**
     * Every field is nullable because Gson leaves absent keys null. imageURL and modifiedAt are
     * typed Any?, so they take whatever JSON type arrives.
     */
    data class Item(
        @Expose @SerializedName("active") val active: Boolean?,
        @Expose @SerializedName("app") val app: String?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("featured") val featured: Boolean?,
        @Expose @SerializedName("_id") val id: String?,
        @Expose @SerializedName("imageURL") val imageURL: Any?,
        @Expose @SerializedName("middle") val middle: Boolean?,
        @Expose @SerializedName("modifiedAt") val modifiedAt: Any?,
        @Expose @SerializedName("platform") val platform: String?,
        @Expose @SerializedName("text") val text: String?,
        @Expose @SerializedName("text2") val text2: String?,
        @Expose @SerializedName("url") val url: String?
    )
}
