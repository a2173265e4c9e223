/*
 * Wraps a window's callback so input first updates app-level tracking, then reaches the wrapped
 * callback unchanged. Key, touch and generic motion events each record user activity; touch and
 * generic motion feed the pointer tracker with the first pointer's tool type, while key events
 * from matching sources clear its using-pointer flag. Every other callback, trackball included, is
 * forwarded as is, and each method returns the delegate's result, so consumption is never altered.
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
import com.k2.consolelauncher.core.domain.UserActivity
import com.k2.consolelauncher.core.presentation.controller.PointerUseTracker

class PointerUseWindowCallback(delegate: Window.Callback, pointerUseTracker: PointerUseTracker, userActivity: UserActivity) : Window.Callback {
    override fun onAttachedToWindow() {
        this.delegate.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow()
    }

    /**
     * Activity is recorded before the source check and dispatch, so every key counts even if the
     * view hierarchy ignores it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        this.userActivity.recordActivity()
        val source: Int = event.getSource()
        event.deviceId
        // Each mask must match all its bits: a source of 1025 gives 1025 and 1025 == 1025, so the
        // flag clears; a source missing any bit of every mask leaves it as is.
        if ((source and 1025) == 1025 || (source and 513) == 513 || (source and 16777232) == 16777232) {
            this.pointerUseTracker.mutableUsingPointer.value = false
        }
        // Dispatch happens after the tracker update, so code reacting to this key reads the
        // cleared flag.
        return this.delegate.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return this.delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        this.userActivity.recordActivity()
        // Index 0 is the first pointer; the tracker decides from source, tool type and device id,
        // and dispatch follows so handlers see its result.
        this.pointerUseTracker.updateFromEvent(event.getSource(), event.getToolType(0), event.getDeviceId())
        return this.delegate.dispatchTouchEvent(event)
    }

    /**
     * Trackball events bypass both activity recording and pointer tracking.
     */
    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return this.delegate.dispatchTrackballEvent(event)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        this.userActivity.recordActivity()
        // Hover, scroll and joystick motion arrive here rather than in dispatchTouchEvent, so they
        // update the tracker too.
        this.pointerUseTracker.updateFromEvent(event.getSource(), event.getToolType(0), event.getDeviceId())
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
     * Set once in init and never replaced, so all forwarding goes to the callback given at
     * construction.
     */
    val delegate: Window.Callback
    val pointerUseTracker: PointerUseTracker
    val userActivity: UserActivity

    init {
        this.delegate = delegate
        this.pointerUseTracker = pointerUseTracker
        this.userActivity = userActivity
    }
}
