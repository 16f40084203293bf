/*
 * Fetches the latest price for the session's country and stores the DTO object itself in
 * latestPriceDTO, not JSON text as the other use cases do. A failed response throws before the
 * stored price is replaced, so the old price stays.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.LatestPriceDTO

/**
 * The latest price of the session's country; it is kept as the cached price the price page shows
 * first.
 */
class GetLatestPriceUseCase(private val restApi: RestApi) {
    suspend fun execute(param: Unit): LatestPriceDTO {
        val session = AppServiceLocator.instance.session
        val price = (if (session.isEgypt) restApi.getLatestPriceEgypt() else restApi.getLatestPriceLebanon()).result()
        session.latestPriceDTO = price
        return price
    }
}
