/*
 * Fetches fuel prices for Egypt or Lebanon according to the session's isEgypt flag, writes them as
 * Gson JSON to the session's fuelDTO and returns them. The session is read once, so the country
 * and the cache come from the same object.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.FuelMetalDTO

/**
 * The fuel prices of the session's country, cached as JSON.
 */
class GetFuelUseCase(private val restApi: RestApi) {
    suspend fun execute(param: Unit): List<FuelMetalDTO> {
        val session = AppServiceLocator.instance.session
        val fuel = (if (session.isEgypt) restApi.getEgyptFuel() else restApi.getLebanonFuel()).result()
        session.fuelDTO = AppServiceLocator.instance.gson.toJson(fuel)
        return fuel
    }
}
