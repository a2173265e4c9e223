package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * When the design allows a second screen to run.
 *  - [Auto]: show the second screen whenever one is present and usable.
 *  - [Off]: render a single screen even on hardware that has two.
 */
@Serializable
enum class SecondScreenMode { Auto, Off }
