/*
 * Holds one top-level value, acceleration, built from kb3 and t08.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import unnamed.kb3
import unnamed.t08

val acceleration = t08(kb3(14))
