/*
 * Holds one price record that Gson fills from JSON. Each property is bound to the JSON key named
 * in its SerializedName, so a Kotlin name can differ from its key, as id is read from _id.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson's reflection needs.
 * Every property is nullable because Gson leaves an absent key as null.
 */
@Keep
data class LatestPriceDTO(
    @field:SerializedName("bank") @field:Expose val bank: Double?,
    @field:SerializedName("base") @field:Expose val base: String?,
    @field:SerializedName("changePercent") @field:Expose val changePercent: Double?,
    @field:SerializedName("createdAt") @field:Expose val createdAt: String?,
    @field:SerializedName("exchange") @field:Expose val exchange: Double?,
    @field:SerializedName("_id") @field:Expose val id: String?,
    @field:SerializedName("marketBuy") @field:Expose val marketBuy: Double?,
    @field:SerializedName("marketSell") @field:Expose val marketSell: Double?,
    @field:SerializedName("official") @field:Expose val official: Double?,
    @field:SerializedName("transfer") @field:Expose val transfer: Double?,
    @field:SerializedName("transferUnit") @field:Expose val transferUnit: String?
)
