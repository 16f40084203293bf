/*
 * Loads seven kinds of market data for the main screen and publishes each as a Resource in its own
 * MutableLiveData, which the UI observes. Every fetch method launches a coroutine in
 * viewModelScope, sets Loading, runs its use case and sets Success with the result. On failure,
 * cancellation is rethrown, and any other throwable becomes an AppException through the shared
 * exception factory. Code 103 is handed to the session navigator, and any other code becomes a
 * Failure carrying the message text. The crypto, currency, fuel and metal fetches first publish a
 * list rebuilt from JSON stored in the session, and each fetch writes only its own LiveData.
 */
package com.drarilix.ade.features.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.dto.CurrenciesDTO
import com.drarilix.ade.data.api.dto.FuelMetalDTO
import com.drarilix.ade.exception.AppException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import resource.Resource
import usecase.GetAdsUseCase
import usecase.GetChartUseCase
import usecase.GetCryptoCurrenciesUseCase
import usecase.GetCurrenciesUseCase
import usecase.GetFuelUseCase
import usecase.GetLatestPriceUseCase
import usecase.GetMetalUseCase
import viewmodel.BaseViewModel

/**
 * The use cases are injected, while the error handling, the session cache and Gson are read from
 * the global AppServiceLocator instance at the moment of failure.
 */
class MainViewModel(
    private val getLatestPriceUseCase: GetLatestPriceUseCase,
    private val getCurrenciesUseCase: GetCurrenciesUseCase,
    private val getCryptoCurrenciesUseCase: GetCryptoCurrenciesUseCase,
    private val getChartUseCase: GetChartUseCase,
    private val getFuelUseCase: GetFuelUseCase,
    private val getMetalUseCase: GetMetalUseCase,
    private val getAdsUseCase: GetAdsUseCase
) : BaseViewModel() {

    /**
     * The price, chart and ads holders are typed Any, so observers must cast the Success payload
     * to whatever their use case returns.
     */
    val latestPrice = MutableLiveData<Resource<Any>>()
    val chart = MutableLiveData<Resource<Any>>()
    /**
     * Four list holders can receive a cached Success from the session before a Failure, so
     * observers should handle a list arriving in the error path.
     */
    val crypto = MutableLiveData<Resource<List<CurrenciesDTO>>>()
    val currencies = MutableLiveData<Resource<List<CurrenciesDTO>>>()
    val fuel = MutableLiveData<Resource<List<FuelMetalDTO>>>()
    val metal = MutableLiveData<Resource<List<FuelMetalDTO>>>()
    val ads = MutableLiveData<Resource<Any>>()

    /**
     * Ads have no cached fallback, so a failure leaves observers with Loading followed by either
     * Failure or nothing (code 103).
     */
    fun fetchAds() {
        viewModelScope.launch {
            try {
                ads.value = Resource.Loading()
                ads.value = Resource.Success(getAdsUseCase.execute(Unit))
            } catch (exception: Throwable) {
                // Rethrowing keeps coroutine cancellation working when viewModelScope is cleared.
                // Without it, a cancelled request would be reported as an error or sent to the
                // session navigator.
                if (exception is CancellationException) throw exception
                // The factory maps any throwable to an AppException whose code selects the branch
                // below.
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                // Code 103 goes to the session handler instead of being shown
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    ads.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }

    /**
     * The from and to strings pass unchanged into the chart request parameters, and each call
     * launches a new request whose results overwrite the same chart holder.
     */
    fun fetchChart(from: String, to: String) {
        viewModelScope.launch {
            try {
                chart.value = Resource.Loading()
                chart.value = Resource.Success(getChartUseCase.execute(GetChartUseCase.Params(from, to)))
            } catch (exception: Throwable) {
                if (exception is CancellationException) throw exception
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    chart.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }

    /**
     * A failed request publishes up to two values: first the cached list, then, unless the code is
     * 103, a Failure that replaces it.
     */
    fun fetchCryptoCurrencies() {
        viewModelScope.launch {
            try {
                crypto.value = Resource.Loading()
                crypto.value = Resource.Success(getCryptoCurrenciesUseCase.execute(Unit))
            } catch (exception: Throwable) {
                if (exception is CancellationException) throw exception
                // Fall back to the cached list before reporting the error
                val cachedJson = AppServiceLocator.instance.session.cryptoCurrenciesDTO
                // A cache that is null or contains only whitespace yields an empty list instead of
                // a Gson parse, so the fallback Success is never skipped for a missing cache.
                val cachedList: List<CurrenciesDTO> = if (!cachedJson.isNullOrBlank()) {
                    // TypeToken keeps the generic element type, so Gson builds CurrenciesDTO
                    // objects rather than untyped maps.
                    val type: Type = object : TypeToken<List<CurrenciesDTO>>() {}.type
                    AppServiceLocator.instance.gson.fromJson(cachedJson, type)
                } else {
                    ArrayList()
                }
                // Because setValue notifies active observers immediately, they receive this cached
                // Success before the Failure set a few lines below.
                crypto.value = Resource.Success(cachedList.toMutableList())
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    // Setting Failure here replaces the cached Success as the holder's current
                    // value, so an observer that attaches later sees only the Failure.
                    crypto.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }

    /**
     * Follows the same flow as the crypto fetch, but reads and writes fiat currency data.
     */
    fun fetchCurrencies() {
        viewModelScope.launch {
            try {
                currencies.value = Resource.Loading()
                currencies.value = Resource.Success(getCurrenciesUseCase.execute(Unit))
            } catch (exception: Throwable) {
                if (exception is CancellationException) throw exception
                // The fallback reads the currenciesDTO session field, which is kept separate from
                // the crypto cache.
                val cachedJson = AppServiceLocator.instance.session.currenciesDTO
                val cachedList: List<CurrenciesDTO> = if (!cachedJson.isNullOrBlank()) {
                    val type: Type = object : TypeToken<List<CurrenciesDTO>>() {}.type
                    AppServiceLocator.instance.gson.fromJson(cachedJson, type)
                } else {
                    ArrayList()
                }
                currencies.value = Resource.Success(cachedList.toMutableList())
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    currencies.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }

    /**
     * Follows the same cache-then-error flow, but with FuelMetalDTO items.
     */
    fun fetchFuel() {
        viewModelScope.launch {
            try {
                fuel.value = Resource.Loading()
                fuel.value = Resource.Success(getFuelUseCase.execute(Unit))
            } catch (exception: Throwable) {
                if (exception is CancellationException) throw exception
                // If the stored JSON is malformed, fromJson throws inside this catch block, so no
                // Failure is published for that request.
                val cachedJson = AppServiceLocator.instance.session.fuelDTO
                val cachedList: List<FuelMetalDTO> = if (!cachedJson.isNullOrBlank()) {
                    val type: Type = object : TypeToken<List<FuelMetalDTO>>() {}.type
                    AppServiceLocator.instance.gson.fromJson(cachedJson, type)
                } else {
                    ArrayList()
                }
                fuel.value = Resource.Success(cachedList.toMutableList())
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    fuel.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }

    /**
     * Like the ads and chart fetches, this one has no cache fallback.
     */
    fun fetchLatestPrice() {
        viewModelScope.launch {
            try {
                latestPrice.value = Resource.Loading()
                latestPrice.value = Resource.Success(getLatestPriceUseCase.execute(Unit))
            } catch (exception: Throwable) {
                if (exception is CancellationException) throw exception
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    latestPrice.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }

    /**
     * The metal fetch reuses FuelMetalDTO as the element type.
     */
    fun fetchMetal() {
        viewModelScope.launch {
            try {
                metal.value = Resource.Loading()
                metal.value = Resource.Success(getMetalUseCase.execute(Unit))
            } catch (exception: Throwable) {
                if (exception is CancellationException) throw exception
                // The metal fallback reads the goldDTO session field.
                val cachedJson = AppServiceLocator.instance.session.goldDTO
                val cachedList: List<FuelMetalDTO> = if (!cachedJson.isNullOrBlank()) {
                    val type: Type = object : TypeToken<List<FuelMetalDTO>>() {}.type
                    AppServiceLocator.instance.gson.fromJson(cachedJson, type)
                } else {
                    ArrayList()
                }
                metal.value = Resource.Success(cachedList.toMutableList())
                val appException: AppException = AppServiceLocator.instance.exceptionFactory.create(exception)
                if (appException.code == 103) {
                    AppServiceLocator.instance.sessionNavigator.handleException(appException)
                } else {
                    metal.value = Resource.Failure(appException.messageText, null)
                }
            }
        }
    }
}
