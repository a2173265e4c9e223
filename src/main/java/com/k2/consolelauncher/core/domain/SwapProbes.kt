/*
 * The private constructor blocks instantiation from outside this class.
 */
package com.k2.consolelauncher.core.domain

class SwapProbes private constructor()
