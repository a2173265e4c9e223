/*
 * Declares a stateless singleton with no members, usable only as an identity.
 */
package com.k2.consolelauncher.di

object ColdStartPlan
