package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData for as long as owner's lifecycle lasts, handing each value to action.
 */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, action: (T) -> Unit) = observe(owner, Observer { action(it) })
