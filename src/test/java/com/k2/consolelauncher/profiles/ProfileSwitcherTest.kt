package com.k2.consolelauncher.profiles

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.ProfileRepository
import com.k2.consolelauncher.controls.ProfileStorage
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J80, profiles and PIN, on the real application's Koin graph (profilesModule, controlsModule):
 * a person added from the switcher becomes the active one; switching to a person with a PIN asks
 * for it, a wrong PIN is refused with the tries left and the right one switches. The switcher sheet
 * (the Koin ProfileSwitcherSlot, shown where unreleased features are on) adds a person to storage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ProfileSwitcherTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /** Each test starts the application, and with it Koin, again. */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds (the repository writes its file off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        HomeStart.waitUntil(step = { Thread.sleep(10) }) {
            shadowOf(Looper.getMainLooper()).idle()
            done()
        }
    }

    @Test
    fun switchingToAPersonWithAPinNeedsThatPin() {
        val koin = GlobalContext.get()
        val repository = koin.get<ProfileRepository>()
        val model = koin.get<ProfileSwitcherScreenModel>()
        runBlocking { repository.loadProfiles() }
        val owner = repository.active.value.id

        model.open()
        model.addPerson("Ana", Avatars.DEFAULT)
        idleUntil { repository.active.value.id != owner }
        val ana = repository.active.value
        assertEquals("Ana", ana.name)
        runBlocking {
            koin.get<PinPolicy>().setPin(ana.id, "2468").getOrThrow()
            repository.setActive(owner).getOrThrow()
        }

        model.activate(ana.id)
        idleUntil { model.state.value.pin != null }
        assertEquals("Ana", model.state.value.pin?.name)
        model.setPinEntry("1111")
        model.confirmPin()
        idleUntil { model.state.value.pin?.problem != null }
        assertEquals(PinProblem.Wrong(PinPolicy.MAX_TRIES - 1), model.state.value.pin?.problem)
        assertEquals(owner, repository.active.value.id)

        model.setPinEntry("2468")
        model.confirmPin()
        idleUntil { repository.active.value.id == ana.id && model.state.value.pin == null }
        assertEquals(ana.id, repository.active.value.id)
        assertNull(model.state.value.pin)
    }

    @Test
    fun aPersonAddedInTheSwitcherSheetIsStored() {
        val koin = GlobalContext.get()
        val repository = koin.get<ProfileRepository>()
        runBlocking { repository.loadProfiles() }
        val slot = koin.get<ProfileSwitcherSlot>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders(), LocalReleaseFeatures provides ReleaseFeatures.FULL) {
                ConsoleLauncherTheme(false, false) { ProvideClLayout { slot.render(true) {} } }
            }
        }
        idleUntil { ShadowDialog.getLatestDialog() != null && sheet("profile_add_person") != null }
        sheet("profile_add_person")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { sheet("profile_name_field") != null }
        sheet("profile_name_field")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Bea"))
        idleUntil { sheet("profile_name_field")?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Bea" }
        sheet("profile_create")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { repository.active.value.name == "Bea" }

        val stored = koin.get<ProfileStorage>().loadProfiles()
        val bea = stored.profiles.single { it.name == "Bea" }
        assertEquals(bea.id, stored.activeId)
    }

    /** The node tagged [tag] in the switcher sheet's dialog window. */
    private fun sheet(tag: String): SemanticsNode? =
        dialogNodes(merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
}
