package com.k2.consolelauncher.core.presentation.controller

/** Observer hook for the claim lifecycle. */
interface ClaimObserver
