/*
 * Requests the Egyptian or Lebanese chart for the session's country, passing the from and to
 * strings through unchanged, and returns the list. A failure throws the response's failure
 * message, and the result is not cached.
 */
package usecase

import com.drarilix.ade.app.AppServiceLocator
import com.drarilix.ade.data.api.RestApi
import com.drarilix.ade.data.api.dto.ChartDTO

/**
 * The price history of the session's country between two dates (yyyy-MM-dd).
 */
class GetChartUseCase(private val restApi: RestApi) {
    data class Params(val from: String, val to: String)

    suspend fun execute(param: Params): List<ChartDTO> {
        return (if (AppServiceLocator.instance.session.isEgypt) restApi.getEgyptianChart(param.from, param.to) else restApi.getLebaneseChart(param.from, param.to)).result()
    }
}
