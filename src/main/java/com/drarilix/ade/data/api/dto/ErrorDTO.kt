/*
 * Holds the error body Gson parses from a failed API response. ApiError has a default for every
 * parameter, so code falls back to 0 when that key is absent.
 */
package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
 class  ErrorDTO{
    @Expose
    @SerializedName("error")
     var error : ApiError ?= null

    data class ApiError (
        @Expose
        @SerializedName("code")
         var code : Int = 0,
        @Expose
        @SerializedName("message")
         var message : String ?= null,
        @Expose
        @SerializedName("debugger")
        var debugger : String?= null
    )
}
