package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.BrowseResult

/** The lifecycle of one loadable dataset: in flight, or settled with a result. */
sealed interface Load<out T> {
    /**
     * Has no value, so it fits a Load of any type.
     */
    data object Loading : Load<Nothing>
    /**
     * Settled, but the result may still carry a failure.
     */
    data class Done<T>(val result: BrowseResult<T>) : Load<T>
}
