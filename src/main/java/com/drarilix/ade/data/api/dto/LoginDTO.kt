package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import o8.a_2
import o8.c_2

/**
 * name is typed Any?, so its shape is not fixed here; check its type before use.
 */
@Keep
data class LoginDTO(
    @field:c_2("createdAt") @field:a_2 val createdAt: String?,
    @field:c_2("_id") @field:a_2 val id: String?,
    @field:c_2("name") @field:a_2 val name: Any?,
    @field:c_2("role") @field:a_2 val role: String?,
    @field:c_2("session") @field:a_2 val session: String?,
    @field:c_2("sessionExpireIn") @field:a_2 val sessionExpireIn: Int?
)
