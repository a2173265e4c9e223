/*
 * Names eight kinds of activity as a flat enum that carries no data.
 */
package com.k2.consolelauncher.core.domain.online

enum class ActivityKindUi { Achieved, Mastered, Beat, Played, Discussing, Scored, Posted, Replied }
