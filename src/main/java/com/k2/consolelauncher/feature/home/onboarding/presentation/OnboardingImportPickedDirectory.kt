/*
 * Runs an ES-DE media import from a picked directory and reports the outcome through notifications
 * and two shared Compose states. On success it shows a count message, plays the success sound and
 * moves onboarding on to the RetroAchievements section. Each kind of failure gets its own notice
 * instead. Each handled path clears the loading state, and the finally block clears the error
 * state whatever happens.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.components.EsdeImportNotices
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import java.util.concurrent.CancellationException
import unnamed.SwitchLambda2
import unnamed.m66

internal class OnboardingImportPickedDirectory(
    private val importer: EsdeMediaImporter,
    private val source: m66,
    private val resources: Resources,
    private val model: OnboardingViewModel,
    private val context: Context,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) {
    /**
     * Imports ES-DE media from the picked directory. On success the flow continues to
     * RetroAchievements.
     */
    suspend fun run() {
        // This one long duration is shared by every notification below.
        val duration = NotificationDuration.Long
        try {
            val imported =
                importer.importFrom(source, SwitchLambda2(9, context, loadingState))
            val message = formatCountMessage(resources, imported)
            NotificationManager.show(NotificationIcon.Success, message, duration)
            loadingState.value = null
            model.emitEffect(OnboardingEffect.PlaySuccessSound)
            model.moveToSection(OnboardingSection.RetroAchievements)
        } catch (e: IllegalArgumentException) {
            // An illegal-argument failure shows the dedicated ES-DE import notice rather than a
            // generic error.
            loadingState.value = null
            EsdeImportNotices.showImportNotice(context)
        } catch (e: CancellationException) {
            // Cancellation is reported as a permission-cancelled warning and is not rethrown.
            loadingState.value = null
            NotificationManager.show(
                NotificationIcon.Warning,
                context.getString(R.string.os_error_permission_cancelled),
                duration,
            )
        } catch (e: Exception) {
            loadingState.value = null
            // Any other exception shows a failure message with its text, or "Unknown error" when
            // the message is null.
            NotificationManager.showError(
                context.getString(R.string.esde_import_failed, e.message ?: "Unknown error"),
                duration,
            )
        } finally {
            errorState.value = null
        }
    }
}
