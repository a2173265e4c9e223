package com.k2.consolelauncher.core.domain.online

/**
 * The result of a one-tap save transfer (download latest / upload now).
 */
enum class TransferOutcome { Done, SignedOut, Offline, Mismatch, BadFile, Failed, Unavailable }
