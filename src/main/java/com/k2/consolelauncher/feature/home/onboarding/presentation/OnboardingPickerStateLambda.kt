/*
 * Checks a folder picked for media import and starts the import when the check passes. An invalid
 * selection only shows a notice. A valid one opens the progress dialog at zero and starts
 * pickerLoadLambda in a new job on the given scope. That job is stored in importJob, and the
 * loader gets the same dialog and job holders.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.EsdeImportNotices
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.EsdeMediaSelectionValidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.github.vinceglb.filekit.PlatformFile

internal suspend fun pickerStateLambda(importer: EsdeMediaImporter, selection: PlatformFile, context: Context, resources: Resources, scope: CoroutineScope, dialogState: MutableState<EsdeImportDialogState?>, viewModel: OnboardingViewModel, importJob: MutableState<Job?>) {
    val validation = importer.validateSelection(selection)
    if (validation is EsdeMediaSelectionValidation.Invalid) {
        EsdeImportNotices.showImportNotice(context)
    } else {
        // This is the only other outcome accepted once Invalid is ruled out, and anything else
        // throws as an exhaustive when would.
        if (validation !is EsdeMediaSelectionValidation.Valid) {
            throw NoWhenBranchMatchedException()
        }
        val plan = validation.plan
        // Fills the scanning message with 0 done out of the plan's item count, e.g. 0 and 12 for a
        // twelve-item plan.
        val initialMessage = resources.getString(R.string.esde_import_dialog_scanning, 0, plan.items.size)
        val initialState = EsdeImportDialogState(initialMessage, 0.0f)

        // Set before the job launches, so the dialog is already showing when loading begins.
        dialogState.value = initialState

        // The import itself runs in its own job so that it can be cancelled from the dialog.
        importJob.value = scope.launch {
            pickerLoadLambda(importer, selection, resources, viewModel, context, dialogState, importJob)
        }
    }
}
