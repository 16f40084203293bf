package state

import androidx.lifecycle.MutableLiveData
import resource.Resource

/**
 * Live UI state of a screen.
 */
class EventLiveData : MutableLiveData<Resource<Any>>()
