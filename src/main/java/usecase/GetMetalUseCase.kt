/*
 * Fetches Egypt or Lebanon metal prices according to the session's isEgypt flag, caches them as
 * Gson JSON in the session's goldDTO and returns them. It uses the same FuelMetalDTO type as fuel;
 * only the endpoint differs.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.FuelMetalDTO

/**
 * The gold and metal prices of the session's country, cached as JSON.
 */
class GetMetalUseCase(private val restApi: RestApi) {
    suspend fun execute(param: Unit): List<FuelMetalDTO> {
        val session = AppServiceLocator.instance.session
        val metal = (if (session.isEgypt) restApi.getEgyptMetal() else restApi.getLebanonMetal()).result()
        session.goldDTO = AppServiceLocator.instance.gson.toJson(metal)
        return metal
    }
}
