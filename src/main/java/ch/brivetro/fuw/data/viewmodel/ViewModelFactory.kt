/*
 * Creates view models from an injected map of classes to providers, for use by ViewModelProvider.
 */
package ch.brivetro.fuw.data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match comes first. Otherwise the first entry whose key is a subclass of
        // the request is used; asking for ViewModel itself matches any entry, chosen by map
        // iteration order.
        var creator: Provider<ViewModel>? = creators[modelClass]

        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
            if (creator == null) throw IllegalArgumentException("unknown model class $modelClass")
        }

        return try {
            // Any provider failure is rethrown wrapped in a RuntimeException.
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
