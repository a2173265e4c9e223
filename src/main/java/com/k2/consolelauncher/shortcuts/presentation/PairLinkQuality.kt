package com.k2.consolelauncher.shortcuts.presentation

/** Quality of the link to a nearby device, best first. */
enum class PairLinkQuality { EXCELLENT, GOOD, FAIR, POOR }
