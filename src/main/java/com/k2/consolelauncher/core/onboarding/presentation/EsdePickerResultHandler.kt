/*
 * Checks the picked ES-DE media selection and, if it is valid, runs the import in the given scope
 * behind a progress dialog held in dialogState. Invalid selections only get a toast. A valid one
 * opens the dialog at zero progress and launches a job, kept in jobState while it runs. When the
 * job succeeds it closes the dialog, plays a success sound and moves onboarding to the
 * RetroAchievements section. Every other outcome closes the dialog and shows a toast.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.showToast
import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.EsdeMediaSelectionValidation
import io.github.vinceglb.filekit.PlatformFile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Validates and imports ES-DE media picked during onboarding. */
class EsdePickerResultHandler(
    private val importer: EsdeMediaImporter,
    private val file: PlatformFile,
    private val context: Context,
    private val scope: CoroutineScope,
    private val dialogState: MutableState<EsdeImportDialogState?>,
    private val model: OnboardingScreenModel,
    private val jobState: MutableState<Job?>
) {

    suspend fun handle() {
        when (val validation = importer.validateSelection(file)) {
            is EsdeMediaSelectionValidation.Invalid -> {
                showToast(context, Toast.LENGTH_LONG, context.getString(R.string.esde_import_invalid_selection))
            }
            is EsdeMediaSelectionValidation.Valid -> {
                // Opens the dialog before the job starts, so progress appears at once; the message
                // is formatted with 0 and the plan's entry count.
                dialogState.value = EsdeImportDialogState(
                    message = context.getString(R.string.esde_import_progress, 0, validation.plan.entries.size),
                    progress = 0f
                )

                // handle returns once the job is launched, without waiting for the import.
                jobState.value = scope.launch {
                    try {
                        // The listener gets the same dialogState the handler later clears.
                        val result = importer.import(file, ImportProgressListener(context, dialogState))
                        val message = context.getString(R.string.esde_import_success, result)
                        showToast(context, Toast.LENGTH_LONG, message)
                        dialogState.value = null
                        model.emitEffect(OnboardingEffect.PlaySuccessSound)
                        model.showSection(OnboardingSection.RetroAchievements)
                    } catch (e: IllegalArgumentException) {
                        dialogState.value = null
                        showToast(context, Toast.LENGTH_LONG, context.getString(R.string.esde_import_invalid_selection))
                    } catch (e: CancellationException) {
                        dialogState.value = null
                        showToast(context, Toast.LENGTH_LONG, context.getString(R.string.esde_import_cancelled))
                    } catch (e: Exception) {
                        dialogState.value = null
                        // Falls back to a fixed text when the exception carries no message.
                        val message = e.message ?: "Unknown error"
                        showToast(context, Toast.LENGTH_LONG, context.getString(R.string.esde_import_failed, message))
                    } finally {
                        // Runs on every outcome, cancellation included, so jobState is null once
                        // the job ends.
                        jobState.value = null
                    }
                }
            }
        }
    }
}
