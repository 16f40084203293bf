package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import o8.a_2
import o8.c_2

@Keep
data class LatestPriceDTO(
    @field:c_2("bank") @field:a_2 val bank: Double?,
    @field:c_2("base") @field:a_2 val base: String?,
    @field:c_2("changePercent") @field:a_2 val changePercent: Double?,
    @field:c_2("createdAt") @field:a_2 val createdAt: String?,
    @field:c_2("exchange") @field:a_2 val exchange: Double?,
    @field:c_2("_id") @field:a_2 val id: String?,
    @field:c_2("marketBuy") @field:a_2 val marketBuy: Double?,
    @field:c_2("marketSell") @field:a_2 val marketSell: Double?,
    @field:c_2("official") @field:a_2 val official: Double?,
    @field:c_2("transfer") @field:a_2 val transfer: Double?,
    @field:c_2("transferUnit") @field:a_2 val transferUnit: String?
)
