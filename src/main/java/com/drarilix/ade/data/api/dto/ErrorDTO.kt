package com.drarilix.ade.data.api.dto

import androidx.annotation.Keep
import o8.a_2
import o8.c_2

@Keep
 class  ErrorDTO{
    @a_2
    @c_2("error")
     var error : ApiError ?= null

    /**
     * code starts at 0 and message and debugger start as null until set.
     */
    data class ApiError (
        @a_2
        @c_2("code")
         var code : Int = 0,
        @a_2
        @c_2("message")
         var message : String ?= null,
        @a_2
        @c_2("debugger")
        var debugger : String?= null
    )
}
