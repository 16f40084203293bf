/*
 * Fetches the Egypt or Lebanon ads according to the session's isEgypt flag, stores them in the
 * session as Gson JSON and returns them. A failed response throws in result before the cache is
 * written, so the previously cached ads stay.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.AdsDTO

/**
 * The server's ads for the session's country, cached as JSON.
 */
class GetAdsUseCase(private val restApi: RestApi) {
    suspend fun execute(param: Unit): AdsDTO {
        val session = AppServiceLocator.instance.session
        val ads = (if (session.isEgypt) restApi.getEgyptAds() else restApi.getLebanonAds()).result()
        session.setAdsDTO(AppServiceLocator.instance.gson.toJson(ads))
        return ads
    }
}
