/*
 * Declares an internal class whose private constructor blocks construction from outside it.
 */
package com.k2.consolelauncher.core.presentation.components

internal class PromptLabels private constructor()
