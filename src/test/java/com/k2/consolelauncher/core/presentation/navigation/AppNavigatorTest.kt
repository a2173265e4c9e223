package com.k2.consolelauncher.core.presentation.navigation

import androidx.compose.runtime.saveable.SaverScope
import com.k2.consolelauncher.core.model.ShortcutId
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's back stack: navigating to a [SharedScreen] route and back, and surviving a save. */
class AppNavigatorTest {

    @Test
    fun navigatesToRouteAndBackAndRestoresTheStack() {
        val navigator = AppNavigator(SharedScreen.Main)
        navigator.navigate(SharedScreen.ShortcutMenu(ShortcutId.of("game-1"), tab = "info"))
        navigator.openSettings("general")
        // Opening the same screen again leaves the stack as it is.
        navigator.openSettings("general")
        assertEquals(SharedScreen.Settings("general", null), navigator.current)
        assertEquals(3, navigator.screens.size)

        val saved = with(AppNavigator.stateSaver) { SaverScope { true }.save(navigator) }!!
        val restored = AppNavigator.stateSaver.restore(saved)!!
        assertEquals(navigator.screens, restored.screens)

        restored.pop()
        assertEquals(SharedScreen.ShortcutMenu(ShortcutId.of("game-1"), tab = "info"), restored.current)
        restored.popToMain()
        assertEquals(listOf<SharedScreen>(SharedScreen.Main), restored.screens)
        // The root screen is never popped.
        restored.pop()
        assertEquals(SharedScreen.Main, restored.current)
    }
}
