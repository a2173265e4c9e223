/*
 * Builds ComposableLambda instances, each from a numbered ComposeContentLambda and an integer key,
 * once per nested object, and exposes the stored ones as @JvmField static fields so every read
 * returns the same instance.
 */
package com.k2.consolelauncher.rommsettings

import unnamed.ComposeContentLambda
import androidx.compose.runtime.internal.ComposableLambda

internal object ComposableSingletons {

    object RommPaneKt {

        @JvmField
        val `lambda-1`: ComposableLambda

        @JvmField
        val `lambda-3`: ComposableLambda

        @JvmField
        val `lambda-4`: ComposableLambda

        @JvmField
        val `lambda-5`: ComposableLambda

        /**
         * Runs once, on first access to RommPaneKt; each val above has no initializer, so each
         * must be assigned here before use.
         */
        init {
            `lambda-1` = ComposableLambda(ComposeContentLambda(13), false, -806698714)
            ComposableLambda(ComposeContentLambda(14), false, 1506158905)
            `lambda-3` = ComposableLambda(ComposeContentLambda(15), false, 1561417109)
            `lambda-4` = ComposableLambda(ComposeContentLambda(16), false, 1229273650)
            `lambda-5` = ComposableLambda(ComposeContentLambda(17), false, -2084461012)
        }
    }

    object RommSettingsKt {

        @JvmField
        val `lambda-1`: ComposableLambda

        @JvmField
        val `lambda-2`: ComposableLambda

        @JvmField
        val `lambda-3`: ComposableLambda

        /**
         * Same pattern: RommSettingsKt assigns its three fields once, when the object is first
         * loaded.
         */
        init {
            `lambda-1` = ComposableLambda(ComposeContentLambda(18), false, 162691035)
            `lambda-2` = ComposableLambda(ComposeContentLambda(19), false, -1839836263)
            `lambda-3` = ComposableLambda(ComposeContentLambda(20), false, 1768489401)
        }
    }
}
