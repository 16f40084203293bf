/*
 * Models one request's state for the screen as three cases: loading, success with data, or
 * failure.
 */
package resource

/**
 * The UI state of one request: loading, its data, or a failure message with an optional retry.
 */
sealed class Resource<out T> {
    class Loading<out T> : Resource<T>()

    class Success<out T>(val data: T) : Resource<T>()

    /**
     * A null retryAction means the failure offers no retry.
     */
    class Failure<out T>(val message: CharSequence, val retryAction: (() -> Unit)?) : Resource<T>()
}
