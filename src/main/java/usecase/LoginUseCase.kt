/*
 * Calls loginWithDefaults with two nulls and the fixed argument 3, handing over this coroutine's
 * continuation, so the call either returns the response at once or suspends until it resumes. The
 * response is then unwrapped by result, which throws the failure message when no result came.
 */
package usecase

import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.LoginDTO
import com.drarilix.ade.data.api.dto.ResponseWrapper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Token login with the API's default authorization and tag (RestApi.DefaultImpls, reached through
 * the continuation); the result carries the new session.
 */
class LoginUseCase(private val restApi: RestApi) {
    suspend operator fun invoke(param: Unit): LoginDTO =
        suspendCoroutineUninterceptedOrReturn<ResponseWrapper<LoginDTO>> {
            RestApi.DefaultImpls.loginWithDefaults(restApi, null, null, it, 3, null)
        }.result()
}
