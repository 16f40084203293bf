package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import o8.a_2
import o8.c_2

/**
 * Only status is non-nullable; failureMessage and successResult may each be null.
 */
@Keep
data class ResponseWrapper<T>(
    @field:c_2("status") @field:a_2 val status: Int,
    @field:c_2("failureMessage") @field:a_2 val failureMessage: String?,
    @field:c_2("successResult") @field:a_2 val successResult: T?
)
