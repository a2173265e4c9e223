/*
 * Wraps a window's callback to report key events nobody handled. Each key event goes to the
 * wrapped callback first, and only when it returns false is the event passed to
 * onUnhandledKeyEvent; touch, motion, menu, focus and action-mode calls are forwarded unchanged.
 * The return values are always the delegate's, so the hook observes unconsumed keys but cannot
 * consume them itself.
 */
package com.k2.consolelauncher.core

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

class UnhandledKeyWindowCallback(delegate: Window.Callback, onUnhandledKeyEvent: (KeyEvent) -> Unit) : Window.Callback {
    override fun onAttachedToWindow() {
        this.delegate.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow()
    }

    /**
     * Order matters: running the hook first would report keys that the views go on to consume.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The delegate's verdict decides everything below; true skips the hook entirely.
        val consumed: Boolean = this.delegate.dispatchKeyEvent(event)
        if (!consumed) {
            // Runs synchronously on the dispatching thread before this method returns, so a slow
            // hook delays input; key shortcuts from dispatchKeyShortcutEvent never reach it.
            this.onUnhandledKeyEvent.invoke(event)
        }
        // The hook's work does not mark the event consumed: an unhandled key still returns false.
        return consumed
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return this.delegate.dispatchKeyShortcutEvent(event)
    }

    /**
     * Touch and generic motion are not watched; only key events have an unhandled path here.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return this.delegate.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return this.delegate.dispatchTrackballEvent(event)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return this.delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return this.delegate.dispatchPopulateAccessibilityEvent(event)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return this.delegate.onCreatePanelView(featureId)
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return this.delegate.onCreatePanelMenu(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return this.delegate.onPreparePanel(featureId, view, menu)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return this.delegate.onMenuOpened(featureId, menu)
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return this.delegate.onMenuItemSelected(featureId, item)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        this.delegate.onPanelClosed(featureId, menu)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        this.delegate.onWindowAttributesChanged(attrs)
    }

    override fun onContentChanged() {
        this.delegate.onContentChanged()
    }

    /**
     * Focus changes pass straight through; nothing here tracks focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        this.delegate.onWindowFocusChanged(hasFocus)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        this.delegate.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        this.delegate.onActionModeFinished(mode)
    }

    override fun onSearchRequested(): Boolean {
        return this.delegate.onSearchRequested()
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return this.delegate.onSearchRequested(searchEvent)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return this.delegate.onWindowStartingActionMode(callback)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return this.delegate.onWindowStartingActionMode(callback, type)
    }

    /**
     * Set once in init; the hook receives each unconsumed KeyEvent, down and up actions alike.
     */
    val delegate: Window.Callback
    val onUnhandledKeyEvent: (KeyEvent) -> Unit

    init {
        this.delegate = delegate
        this.onUnhandledKeyEvent = onUnhandledKeyEvent
    }
}
