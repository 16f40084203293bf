/*
 * Generic envelope around an API reply: status is a non-null Int, while failureMessage and
 * successResult are nullable, and successResult carries a payload of type T.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseWrapper<T>(
    @field:SerializedName("status") @field:Expose val status: Int,
    @field:SerializedName("failureMessage") @field:Expose val failureMessage: String?,
    @field:SerializedName("successResult") @field:Expose val successResult: T?
)
