package usecase

import com.drarilix.ade.data.api.dto.ResponseWrapper

/**
 * The result a RestApi response carries; a response without one fails with its message.
 */
internal fun <T> ResponseWrapper<T>.result(): T = successResult ?: throw IllegalStateException(failureMessage)
