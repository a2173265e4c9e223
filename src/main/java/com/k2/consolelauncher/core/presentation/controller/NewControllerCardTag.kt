package com.k2.consolelauncher.core.presentation.controller

/** Test tag on the card itself, independent of the text inside it. */
const val NewControllerCardTag = "newControllerCard"
