/*
 * A memberless class whose private constructor blocks creating instances.
 */
package com.k2.consolelauncher.core.domain

class ReportLimits private constructor()
