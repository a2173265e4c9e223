package com.k2.consolelauncher.core.presentation.controller

/** A claim block, with its reason. */
data class ClaimBlock(val reason: String)
