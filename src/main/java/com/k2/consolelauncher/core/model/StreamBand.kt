package com.k2.consolelauncher.core.model

/**
 * Stream quality bucketed into three bands.
 */
enum class StreamBand { Great, Ok, Poor }
