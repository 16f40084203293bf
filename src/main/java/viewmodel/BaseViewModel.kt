package viewmodel

import androidx.lifecycle.ViewModel
import java.io.Closeable

/**
 * Base view model that closes its use cases when it is cleared.
 */
open class BaseViewModel(vararg useCases: Closeable) : ViewModel(*useCases)
