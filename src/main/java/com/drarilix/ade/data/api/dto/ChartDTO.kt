/*
 * Gson model for one chart point, with a creation timestamp string and market buy and sell prices;
 * any of these is null when its key is missing.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChartDTO(
    @Expose @SerializedName("createdAt") val createdAt: String?,
    @Expose @SerializedName("_id") val id: String?,
    @Expose @SerializedName("marketBuy") val marketBuy: Double?,
    @Expose @SerializedName("marketSell") val marketSell: Double?
)
