package com.k2.consolelauncher.profiles

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.controls.PinCheck
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.ProfileRepository
import com.k2.consolelauncher.controls.ProfileStorage
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.settings.presentation.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J80, profiles and PIN, from the start of a release with the unreleased features on (its build
 * binds ReleaseFeatures.FULL; this build binds NONE, which hides the switcher). With Bo (active) and
 * Ana (PIN 2468) stored and the Canvas home chosen, the home's profile chip opens the switcher:
 * choosing Ana asks for her PIN, a wrong PIN is refused with the tries left and the right one
 * switches to her; opened again, the sheet adds Bea, who is stored as the active person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ProfileSwitcherTest {

    /** Each test's application starts Koin again. */
    @After
    fun tearDown() = stopKoin()

    /** The PIN gate: the fifth wrong PIN in a row locks the person for 30 s, and then even the right PIN is refused. */
    @Test
    fun theFifthWrongPinLocksThePerson() = runBlocking {
        HomeStart.bindFirebaseSessions()
        val koin = GlobalContext.get()
        val repository = koin.get<ProfileRepository>()
        val pins = koin.get<PinPolicy>()
        repository.loadProfiles()
        val ana = repository.add("Ana", Avatars.DEFAULT).getOrThrow().id
        pins.setPin(ana, "2468").getOrThrow()
        repeat(PinPolicy.MAX_TRIES - 1) { assertEquals(PinCheck.Wrong(PinPolicy.MAX_TRIES - 1 - it), pins.check(ana, "1111")) }
        assertEquals(PinCheck.Locked(PinPolicy.LOCKOUT_MS), pins.check(ana, "1111"))
        assertTrue(pins.check(ana, "2468") is PinCheck.Locked)
    }

    @Test
    fun theHomesChipSwitchesWithThePinAndAddsAPerson() {
        HomeStart.bindFirebaseSessions()
        val koin = GlobalContext.get()
        koin.loadModules(listOf(module { single { ReleaseFeatures.FULL } }), allowOverride = true)
        koin.get<SettingsRepository>().updateHome { it.copy(portraitHome = HomeThemes.Canvas, currentHomeTheme = HomeThemes.Canvas) }
        val repository = koin.get<ProfileRepository>()
        val (bo, ana) = runBlocking {
            repository.loadProfiles()
            val bo = repository.add("Bo", Avatars.DEFAULT).getOrThrow().id
            val ana = repository.add("Ana", Avatars.DEFAULT).getOrThrow().id
            koin.get<PinPolicy>().setPin(ana, "2468").getOrThrow()
            repository.setActive(bo).getOrThrow()
            bo to ana
        }
        val activity = HomeStart.toHome().get()

        fun sheet(tag: String): SemanticsNode? =
            dialogNodes(merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun press(tag: String) {
            waitFor(activity, "$tag in the switcher") { sheet(tag)?.config?.getOrNull(SemanticsActions.OnClick) != null }
            sheet(tag)!!.config[SemanticsActions.OnClick].action!!()
        }
        fun enter(tag: String, text: String) {
            waitFor(activity, "$tag in the switcher") { sheet(tag) != null }
            fun field(node: SemanticsNode): SemanticsNode? =
                node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull(::field)
            field(sheet(tag)!!)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }

        HomeStart.holdsWithin(step = { Thread.sleep(20); HomeStart.frame(activity) }) { HomeStart.hasTag(activity, "profile_chip") }
        assertTrue("tags ${nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }} texts ${ScreenDump.texts(activity)} features ${koin.get<ReleaseFeatures>()} people ${repository.profiles.value.map { it.name }}",
            HomeStart.hasTag(activity, "profile_chip"))
        click(activity, tag = "profile_chip")
        press("profile_row_$ana")
        enter("profile_pin_field", "1111")
        press("profile_pin_confirm")
        val wrong = activity.getString(2131887921, PinPolicy.MAX_TRIES - 1)
        waitFor(activity, "the wrong PIN refused") {
            dialogNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == wrong } == true }
        }
        assertEquals(bo, repository.active.value.id)
        enter("profile_pin_field", "2468")
        press("profile_pin_confirm")
        waitFor(activity, "Ana active") { repository.active.value.id == ana }

        click(activity, tag = "profile_chip")
        press("profile_add_person")
        enter("profile_name_field", "Bea")
        press("profile_create")
        waitFor(activity, "Bea active") { repository.active.value.name == "Bea" }
        val stored = koin.get<ProfileStorage>().loadProfiles()
        assertEquals(stored.profiles.single { it.name == "Bea" }.id, stored.activeId)
    }
}
