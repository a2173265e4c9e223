/*
 * Declares a Koin module with no definitions, so loading it registers nothing.
 */
package com.k2.consolelauncher.di

import org.koin.dsl.module

val deviceLinkModule = module {
}
