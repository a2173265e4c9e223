/*
 * Holds six shared ComposableLambda values, built once at class load and exposed as static fields:
 * five over ComposeContentSwitch and the last over ComposeContentLambda3. The file also holds a
 * callback class that accepts a ShortcutId and does nothing with it.
 */
@file:JvmName("ComposableSingletons\$InstallEmulatorsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.core.model.ShortcutId
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda3
import unnamed.ComposeContentSwitch
import kotlin.jvm.functions.Function1
import kotlin.Unit

@JvmField
val installEmulatorsLambda1: ComposableLambda = ComposableLambda(ComposeContentSwitch(17), false, 99157610)

@JvmField
val installEmulatorsLambda2: ComposableLambda = ComposableLambda(ComposeContentSwitch(18), false, 852978989)

@JvmField
val installEmulatorsLambda3: ComposableLambda = ComposableLambda(ComposeContentSwitch(19), false, -1911377820)

@JvmField
val installEmulatorsLambda4: ComposableLambda = ComposableLambda(ComposeContentSwitch(20), false, -895157693)

@JvmField
val installEmulatorsLambda5: ComposableLambda = ComposableLambda(ComposeContentSwitch(21), false, -2142640539)

@JvmField
val installEmulatorsLambda6: ComposableLambda = ComposableLambda(ComposeContentLambda3(11), false, -713891461)

// No-op callback that only requires its argument to be a ShortcutId.
internal class InstallEmulatorsSectionKtAction1() : Function1<Any, Any> {
    override operator fun invoke(shortcutId: Any): Any {
        // Any other argument type fails here with a ClassCastException rather than being ignored.
        shortcutId as ShortcutId
        // Returns Unit, the result a caller of a (ShortcutId) -> Unit function expects.
        return Unit
    }
}
