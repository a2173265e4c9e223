package com.k2.consolelauncher.romm.api

/** A RomM request failed; [failure] says how. */
class RommException(
	val failure: RommFailure,
	cause: Throwable? = null,
) : Exception(failure.toString(), cause)
