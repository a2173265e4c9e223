package com.k2.consolelauncher.profiles

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.ProfileRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J80, profiles and PIN, on the real application's Koin graph (profilesModule, controlsModule):
 * a person added from the switcher becomes the active one; switching to a person with a PIN asks
 * for it, a wrong PIN is refused with the tries left and the right one switches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ProfileSwitcherTest {

    /** Runs the main looper until [done] holds (the repository writes its file off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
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
}
