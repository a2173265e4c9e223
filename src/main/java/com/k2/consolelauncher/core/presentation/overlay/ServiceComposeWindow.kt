package com.k2.consolelauncher.core.presentation.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * A window of its own, added through [windowManager] outside any activity (an accessibility or
 * application overlay), that composes [content]. The window carries its own lifecycle, saved
 * state, view model store and back dispatcher, since no activity provides them.
 *
 * [warmUp] adds the window hidden, so a refusal by the window manager surfaces there; [show] makes
 * it visible (and, with touchable, focusable); [hide] keeps it added but invisible; [remove]
 * takes it away and ends its composition. A later [warmUp] or [show] builds it again.
 */
class ServiceComposeWindow(
    private val context: Context,
    private val windowManager: WindowManager,
    private val type: Int,
    private val flags: Int = 0,
    private val width: Int = WindowManager.LayoutParams.MATCH_PARENT,
    private val height: Int = WindowManager.LayoutParams.MATCH_PARENT,
    private val gravity: Int = Gravity.CENTER,
    private val alpha: Float = 1f,
    private val dimAmount: Float = 0f,
    private val content: @Composable () -> Unit,
) {
    private var view: ComposeView? = null
    private var owner: WindowOwner? = null

    /** Adds the window, still hidden and untouchable; nothing happens when it is already added. */
    fun warmUp() {
        if (view != null) return
        val windowOwner = WindowOwner()
        val composeView = ComposeView(context).apply {
            setViewTreeLifecycleOwner(windowOwner)
            setViewTreeSavedStateRegistryOwner(windowOwner)
            setViewTreeViewModelStoreOwner(windowOwner)
            setViewTreeOnBackPressedDispatcherOwner(windowOwner)
            setContent(content)
            visibility = View.GONE
        }
        windowOwner.start()
        // Recorded only once the window manager took the view, so a refused window is not kept.
        try {
            windowManager.addView(composeView, layoutParams(touchable = false))
        } catch (e: RuntimeException) {
            windowOwner.destroy()
            throw e
        }
        view = composeView
        owner = windowOwner
    }

    /** Shows the window; a touchable window also takes key focus. */
    fun show(touchable: Boolean) {
        warmUp()
        val composeView = view ?: return
        composeView.visibility = View.VISIBLE
        windowManager.updateViewLayout(composeView, layoutParams(touchable))
        owner?.resume()
    }

    fun hide() {
        val composeView = view ?: return
        owner?.pause()
        composeView.visibility = View.GONE
        windowManager.updateViewLayout(composeView, layoutParams(touchable = false))
    }

    fun remove() {
        val composeView = view ?: return
        view = null
        val windowOwner = owner
        owner = null
        try {
            windowManager.removeViewImmediate(composeView)
        } finally {
            composeView.disposeComposition()
            windowOwner?.destroy()
        }
    }

    private fun layoutParams(touchable: Boolean): WindowManager.LayoutParams {
        var windowFlags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        if (!touchable) {
            windowFlags = windowFlags or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        }
        if (dimAmount > 0f) windowFlags = windowFlags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        return WindowManager.LayoutParams(width, height, type, windowFlags, PixelFormat.TRANSLUCENT).also {
            it.gravity = gravity
            it.alpha = alpha
            it.dimAmount = dimAmount
        }
    }

    /** Lifecycle, saved state, view models and back dispatcher of one window, from creation to removal. */
    private class WindowOwner : LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner, OnBackPressedDispatcherOwner {
        private val registry = LifecycleRegistry(this)
        private val savedState = SavedStateRegistryController.create(this)
        private val store = ViewModelStore()

        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry
        override val viewModelStore: ViewModelStore get() = store
        override val onBackPressedDispatcher = OnBackPressedDispatcher()

        fun start() {
            savedState.performRestore(null)
            registry.currentState = Lifecycle.State.STARTED
        }

        fun resume() {
            registry.currentState = Lifecycle.State.RESUMED
        }

        fun pause() {
            if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.currentState = Lifecycle.State.STARTED
        }

        fun destroy() {
            registry.currentState = Lifecycle.State.DESTROYED
            store.clear()
        }
    }
}
