/*
 * Liveness states: alive, dead, or not known.
 */
package com.k2.consolelauncher.core.domain.running

enum class Liveness { Alive, Dead, Unknown }
