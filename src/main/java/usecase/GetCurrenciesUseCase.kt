/*
 * Fetches the same currency list as the crypto use case and keeps the complement: any entry whose
 * type is not exactly "crypto" is kept. That list is cached in the session as Gson JSON and
 * returned.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.CurrenciesDTO

/**
 * The fiat currencies of v1/currencies (every type but "crypto"), cached as JSON.
 */
class GetCurrenciesUseCase(private val restApi: RestApi) {
    suspend fun execute(param: Unit): List<CurrenciesDTO> {
        val currencies = restApi.getCurrencies().result().filter { it.type != "crypto" }
        AppServiceLocator.instance.session.currenciesDTO = AppServiceLocator.instance.gson.toJson(currencies)
        return currencies
    }
}
