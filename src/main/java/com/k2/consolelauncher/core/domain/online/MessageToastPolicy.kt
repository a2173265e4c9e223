package com.k2.consolelauncher.core.domain.online

/** Namespace for the message toast delivery policy. */
object MessageToastPolicy
