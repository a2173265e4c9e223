/*
 * Publishes a default surface argument of 0 as a static JVM field, and keeps three private
 * SurfaceArg values, each built from a lambda returning null.
 */
@file:JvmName("OnlineSurfaceArgsKt")

package com.k2.consolelauncher.core.presentation.slots

import unnamed.SurfaceArg

@JvmField
val DefaultOnlineSurfaceArg: Int = 0

private val primarySurfaceArg = SurfaceArg { null }

private val secondarySurfaceArg = SurfaceArg { null }

private val tertiarySurfaceArg = SurfaceArg { null }
