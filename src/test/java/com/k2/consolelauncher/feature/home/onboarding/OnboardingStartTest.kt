package com.k2.consolelauncher.feature.home.onboarding

import android.os.Looper
import androidx.navigation3.runtime.entryProvider
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J13: on a first start the app's Koin graph registers the Onboarding screen and builds its view
 * model over the real gateway; the wizard opens on Welcome and continuing leads to the next step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OnboardingStartTest {

    @Test
    fun firstStartOpensTheWizardOnWelcomeAndLeadsOn() {
        val koin = GlobalContext.get()
        val entries = koin.getAll<AppEntries>()
        // The default fallback throws for a screen that no module registered.
        val provider = entryProvider<SharedScreen> { entries.forEach { it.provider(this) } }
        assertNotNull(provider(SharedScreen.Onboarding))
        assertNotNull(provider(SharedScreen.OnboardingPreview))

        val viewModel = koin.get<OnboardingViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingSection.Welcome, viewModel.uiState.currentSection)

        viewModel.completeSection(OnboardingSection.Welcome, OnboardingPageState.Completed)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(OnboardingSection.Welcome, viewModel.uiState.currentSection)
        assertEquals(OnboardingPageState.Completed, koin.get<OnboardingProgressStore>().getPageState(OnboardingSection.Welcome.key))
    }
}
