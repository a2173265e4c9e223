package com.k2.consolelauncher.core.presentation.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Navigation back-stack state. The stack is always non-empty.
 */
class AppNavigator(initialStack: List<SharedScreen>) {
    /**
     * An empty initial stack is replaced by Main, so current and pop never see an empty list.
     */
    private var backStack by mutableStateOf(initialStack.ifEmpty { listOf(SharedScreen.Main) })

    constructor(root: SharedScreen) : this(listOf(root))

    val screens: List<SharedScreen> get() = backStack
    /**
     * Safe to call last() because the stack is kept non-empty by the constructor and pop.
     */
    val current: SharedScreen get() = backStack.last()

    fun pop() {
        // The bottom screen is never popped; with one screen left this does nothing.
        if (backStack.size > 1) backStack = backStack.dropLast(1)
    }

    fun popToMain() {
        // The last Main is used, so screens above the topmost Main are dropped; without any Main
        // the stack is unchanged.
        val mainIndex = backStack.indexOfLast { it == SharedScreen.Main }
        if (mainIndex >= 0) backStack = backStack.take(mainIndex + 1)
    }

    /** Push a screen, leaving the rest of the stack untouched. No-op if already at top. */
    fun navigate(screen: SharedScreen) {
        // Only the top is compared, so the same screen can still appear lower in the stack.
        if (screen != current) backStack += screen
    }

    /**
     * Replaces the top screen with [screen].
     */
    fun replaceRoot(screen: SharedScreen) {
        // Only the top is swapped; for a one-screen stack this replaces the root.
        backStack = backStack.dropLast(1) + screen
    }

    /** Opens Settings, optionally at [tab]. */
    fun openSettings(tab: String? = null) = navigate(SharedScreen.Settings(tab, null))

    companion object {
        val json = Json
        // The saver stores the whole stack as a JSON list, which the restore path reads back
        // through the primary constructor, so an empty list comes back as Main.
        val stackSerializer = ListSerializer(SharedScreen.serializer())

        // Saves the back stack as JSON.
        val stateSaver: Saver<AppNavigator, String> = Saver(
            save = { json.encodeToString(stackSerializer, it.screens) },
            restore = { AppNavigator(json.decodeFromString(stackSerializer, it)) },
        )
    }
}
