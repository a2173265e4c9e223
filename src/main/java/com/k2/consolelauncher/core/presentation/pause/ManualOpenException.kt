package com.k2.consolelauncher.core.presentation.pause

/** Thrown when a manual cannot be opened, carrying the reason. */
class ManualOpenException(val kind: ManualError) : Exception(kind.name)
