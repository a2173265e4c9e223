/*
 * Assembles a remembered ClickAction during composition from an optional suppressor, two
 * activity-result launchers and the current resources. The launchers' callbacks share the same
 * context and action and differ only in the index passed to lm0.
 */
package com.k2.consolelauncher.core.presentation.components

import android.content.Context
import android.content.res.Resources
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import org.koin.compose.koinInject
import unnamed.lm0
import unnamed.mm0
import unnamed.w9

/**
 * Returns a click action built from the resume-reset suppressor, two activity-result
 * launchers whose results are handed to [action], and the resources. No suppressor is
 * looked up in inspection mode.
 */
@Composable
fun OnClickWithOriginalImmutable(action: Action1): ClickAction {
    val inspectionMode = LocalInspectionMode.current
    // Skipping the Koin lookup in inspection mode leaves the suppressor null there.
    val getResetSuppressor: ResumeResetSuppressor? = if (inspectionMode) {
        null
    } else {
        koinInject<ResumeResetSuppressor>()
    }
    val context: Context = LocalContext.current
    val resources: Resources = LocalResources.current
    // Each callback is rebuilt only when context or action changes; the second launcher's callback
    // below uses index 1 instead of 0.
    val readOnlyOneToOneConfig = rememberLauncherForActivityResult(
        w9(1),
        remember(context, action) { lm0(context, action, 0) },
    )
    val readOnlyOneToOneConfig2 = rememberLauncherForActivityResult(
        w9(2),
        remember(context, action) { lm0(context, action, 1) },
    )
    // The action is rebuilt when the suppressor, either launcher or the resources change; the
    // second launcher is passed ahead of the first.
    return remember(getResetSuppressor, false, readOnlyOneToOneConfig2, readOnlyOneToOneConfig, resources) {
        mm0(getResetSuppressor, readOnlyOneToOneConfig2, readOnlyOneToOneConfig, resources)
    } as ClickAction
}
