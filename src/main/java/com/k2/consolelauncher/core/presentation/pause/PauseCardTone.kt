package com.k2.consolelauncher.core.presentation.pause

/**
 * Colour roles a pause-menu card can take:
 * - [Neutral]: the default card surface.
 * - [Hero]/[Accent]: the primary / tertiary container colours, washed with their content colour.
 */
enum class PauseCardTone { Neutral, Hero, Accent }
