/*
 * Fetches every currency, keeps those whose type equals exactly "crypto", stores that list in the
 * session as Gson JSON and returns it. The match is case-sensitive, and a failed response throws
 * before anything is stored.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.CurrenciesDTO

/**
 * The crypto currencies of v1/currencies (type "crypto"), cached as JSON.
 */
class GetCryptoCurrenciesUseCase(private val restApi: RestApi) {
    suspend fun execute(param: Unit): List<CurrenciesDTO> {
        val crypto = restApi.getCurrencies().result().filter { it.type == "crypto" }
        AppServiceLocator.instance.session.cryptoCurrenciesDTO = AppServiceLocator.instance.gson.toJson(crypto)
        return crypto
    }
}
