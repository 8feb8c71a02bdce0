/*
 * Relays back presses as LiveData. Each call to onBackPressed sets a new LiveDataEvent holding
 * true, so every press emits a distinct value. Because it assigns value directly, it must be
 * called on the main thread.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.brivetro.fuw.data.LiveDataEvent
import javax.inject.Inject

class NavigationBackPressViewModel @Inject constructor() : ViewModel() {

    private val backPressedEvent: MutableLiveData<LiveDataEvent<Boolean>> = MutableLiveData()

    val backPressed: LiveData<LiveDataEvent<Boolean>>
        get() = backPressedEvent

    fun onBackPressed() {
        backPressedEvent.value = LiveDataEvent(true)
    }
}
