/*
 * Holds one mutable, nullable callback, which is empty unless one is given.
 */
package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposeContentWrapper2

internal class GridVerticalMove(var callback: ComposeContentWrapper2? = null)
