// Stand-in for NetworkResponseAdapter (com.github.haroldadmin:NetworkResponseAdapter, not served):
// the outcome of one API call, either Success with the decoded body or one of the error cases.
package com.haroldadmin.cnradapter

import java.io.IOException

sealed interface NetworkResponse<S : Any, E : Any> {
    /** A 2xx reply whose body decoded. */
    data class Success<S : Any, E : Any>(val body: S, val code: Int) : NetworkResponse<S, E>

    /** The error cases; error is the cause when there is one. */
    sealed interface Error<S : Any, E : Any> : NetworkResponse<S, E> {
        val error: Throwable?
    }

    /** A non-2xx reply; body is the decoded error reply when it had one. */
    data class ServerError<S : Any, E : Any>(val body: E?, val code: Int) : Error<S, E> {
        override val error: Throwable? get() = null
    }

    /** The request did not get a reply. */
    data class NetworkError<S : Any, E : Any>(override val error: IOException) : Error<S, E>

    /** Anything else, e.g. a reply that did not decode. */
    data class UnknownError<S : Any, E : Any>(override val error: Throwable, val code: Int?) : Error<S, E>
}
