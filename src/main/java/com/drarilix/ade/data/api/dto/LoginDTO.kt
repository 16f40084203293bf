/*
 * Holds the login result Gson reads from JSON, including the session string and its expiry number,
 * with id taken from the _id key.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * name is typed Any?, so Gson accepts whatever JSON type arrives there.
 */
@Keep
data class LoginDTO(
    @field:SerializedName("createdAt") @field:Expose val createdAt: String?,
    @field:SerializedName("_id") @field:Expose val id: String?,
    @field:SerializedName("name") @field:Expose val name: Any?,
    @field:SerializedName("role") @field:Expose val role: String?,
    @field:SerializedName("session") @field:Expose val session: String?,
    @field:SerializedName("sessionExpireIn") @field:Expose val sessionExpireIn: Int?
)
