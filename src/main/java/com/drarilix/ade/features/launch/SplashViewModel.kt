/*
 * Runs a login on request, saves the returned session as the access token, and reports progress
 * through uiState as Loading, then Success or Failure. Errors are turned into AppException by the
 * service locator's exception factory. Code 103 is passed to the session navigator instead of
 * being shown.
 */
package com.drarilix.ade.features.launch

import androidx.lifecycle.viewModelScope
import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.dto.LoginDTO
import com.drarilix.ade.exception.AppException
import errors.AppExceptionFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import session.SessionRepository
import state.EventLiveData
import resource.Resource
import usecase.GetAppSettingsUseCase
import usecase.LoginUseCase
import viewmodel.BaseViewModel

class SplashViewModel(
    private val getAppSettings: GetAppSettingsUseCase,
    private val loginUseCase: LoginUseCase,
    private val appExceptionFactory: AppExceptionFactory,
    private val session: SessionRepository
) : BaseViewModel(getAppSettings) {
    private val pendingEvents = EventLiveData()
    private val pendingEffects = EventLiveData()
    val uiState = EventLiveData()

    fun performLogin() {
        viewModelScope.launch {
            try {

                uiState.setValue(Resource.Loading())
                val response = loginUseCase(Unit)
                // A null session is saved as an empty string, not skipped.
                session.setAccessToken(response.session?:"")
                uiState.setValue(Resource.Success(response))
            } catch (error: Throwable) {

                // Rethrowing lets coroutine cancellation, such as when viewModelScope is
                // cancelled, end the job instead of reaching the error handling below.
                if (error is CancellationException) throw error
                // 세션이 있는 경우에만 UI 상태 업데이트
                if (session.hasAccessToken()) {
                    // When a token is stored, an empty LoginDTO is posted as Success first. A
                    // Failure may still follow it below.
                    uiState.setValue(Resource.Success(LoginDTO(null, null, null, null, null, null)))
                }
                val appError: AppException = AppServiceLocator.instance.exceptionFactory.create(error)
                val sessionHandler = AppServiceLocator.instance.sessionNavigator
                // 오류 코드 103은 세션 핸들러에서 처리
                if (appError.code == 103) {
                    sessionHandler.handleException(appError)
                } else {
                    // 그 외의 경우 에러 메시지 표시
                    uiState.setValue(Resource.Failure(appError.messageText, null))
                }

            }
        }
    }

}
