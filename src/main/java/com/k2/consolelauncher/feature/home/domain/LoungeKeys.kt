/*
 * A memberless class whose private constructor blocks creating it from outside.
 */
package com.k2.consolelauncher.feature.home.domain

class LoungeKeys private constructor()
