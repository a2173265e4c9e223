/*
 * Names four states a focus ring can be reported in.
 */
package com.k2.consolelauncher.core.presentation.focus

enum class FocusRing { Visible, Missing, Container, OffWindow }
