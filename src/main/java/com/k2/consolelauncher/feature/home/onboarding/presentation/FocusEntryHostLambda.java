/*
 * Hooks key handling for the onboarding focus entry into the host activity's window and puts focus
 * back after a D-pad release. An instance built with the (view, entry, holder, scope) constructor
 * runs as a dispose-effect body. It wraps the window's current callback in an EntryWindowCallback
 * whose key handler is a second instance, built by the other constructor. It then returns a
 * dispose object that carries the window and the wrapper. The key handler shares the entry's
 * focusables set and changed flag with other code: it records presses, and a D-pad release with no
 * recorded press, while changed is set, moves focus back to the newest focus requester that
 * accepts it.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.k2.consolelauncher.core.domain.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Objects;

import unnamed.ComposeUtilsKt;
import unnamed.DisposeScope;
import unnamed.FailureResult;
import unnamed.FocusHolder;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FocusMoveDirection;
import unnamed.LaunchScope;
import unnamed.LocalValueKey;
import unnamed.ReversedIterator;
import unnamed.ReversedListView;
import kotlin.jvm.functions.Function1;

public final class FocusEntryHostLambda implements Function1 {

    /**
     * Set only by the constructor used: 0 runs the window-callback install, and any other value
     * runs the key handler.
     */
    public final int kind;
    public final View view;
    public final OnboardingFocusEntry entry;
    public final FocusHolder focusCallback;
    public final LaunchScope scope;

    public FocusEntryHostLambda(View view, OnboardingFocusEntry onboardingFocusEntry, FocusHolder focusHolder, LaunchScope launchScope) {
        this.kind = 0;
        this.view = view;
        this.entry = onboardingFocusEntry;
        this.focusCallback = focusHolder;
        this.scope = launchScope;
    }

    @Override
    public final Object invoke(Object arg) {

        switch (kind) {
            case 0: {
                DisposeScope effectScope = (DisposeScope) arg;
                LocalValueKey focusEntryLocal = OnboardingTouchEntryKt.focusEntryLocal;
                // Throws NullPointerException when no scope is passed.
                effectScope.getClass();
                EntryWindowCallback windowCallback = null;

                Object result;
                // A missing activity, or any throw while reading the window, becomes a
                // FailureResult. Then window is null, nothing is installed, and the dispose object
                // gets null for both values.
                try {
                    Context context = this.view.getContext();
                    context.getClass();
                    result = ContextExtensionsKt.findActivity(context).getWindow();
                } catch (Throwable throwable) {
                    result = new FailureResult(throwable);
                }

                Window window = (Window) (result instanceof FailureResult ? null : result);

                if (window != null) {
                    // The window must already hold a callback, because a null one makes
                    // requireNonNull throw. The new key handler shares entry, holder, scope and
                    // view with this instance.
                    windowCallback = new EntryWindowCallback(Objects.requireNonNull(window.getCallback()),
                            new FocusEntryHostLambda(this.entry, this.focusCallback, this.scope, this.view));
                    window.setCallback(windowCallback);
                }
                return new OnboardingTouchEntryKt$OnboardingFocusEntryHost$lambda$2$0$$inlined$onDispose$1(window, windowCallback);
            }
            default: {
                KeyEvent event = (KeyEvent) arg;
                LocalValueKey focusEntryLocal = OnboardingTouchEntryKt.focusEntryLocal;
                event.getClass();
                OnboardingFocusEntry entry = this.entry;
                LinkedHashSet engagedDpadKeys = entry.focusables;
                int keyCode = event.getKeyCode();
                int action = event.getAction();
                // Action 0 is a key press and 1 a key release; any other action returns FALSE
                // without touching state.
                if (action != 0) {
                    if (action != 1) {
                        return Boolean.FALSE;
                    }
                    // A release whose press reached this handler is dropped: press 20 records 20,
                    // then release 20 removes it and returns FALSE. Only releases with no recorded
                    // press go on.
                    if (engagedDpadKeys.remove(keyCode)) {
                        return Boolean.FALSE;
                    }
                    // Nothing is restored unless entry.changed was set after the last recorded
                    // press, since every press clears it.
                    if (!entry.changed) {
                        return Boolean.FALSE;
                    }
                    // D-pad up, down, left and right
                    FocusMoveDirection direction;
                    // Any key outside 19 to 22 returns FALSE before changed is cleared.
                    switch (keyCode) {
                        case 19:
                            direction = new FocusMoveDirection(5);
                            break;
                        case 20:
                            direction = new FocusMoveDirection(6);
                            break;
                        case 21:
                            direction = new FocusMoveDirection(3);
                            break;
                        case 22:
                            direction = new FocusMoveDirection(4);
                            break;
                        default:
                            direction = null;
                            break;
                    }
                    if (direction == null) {
                        return Boolean.FALSE;
                    }
                    // Cleared before the walk, so one release triggers at most one restore until
                    // changed is set again, even when no requester accepts focus.
                    entry.changed = false;
                    FocusHolder focusHolder = this.focusCallback;
                    // Called before any requester is tried.
                    focusHolder.requestTouchFocus();
                    ArrayList<FocusRequester> focusListeners = entry.focusHistory;
                    focusListeners.getClass();
                    ReversedListView reversedListeners = new ReversedListView(focusListeners);
                    if (!reversedListeners.isEmpty()) {
                        // Walk the listeners from the most recent one until one takes focus
                        Iterator iterator = reversedListeners.iterator();
                        Object focused;
                        do {
                            // Steps the underlying ListIterator backward with hasPrevious and
                            // previous; running out of requesters returns FALSE.
                            ListIterator previousIterator = (ListIterator) ((ReversedIterator) iterator).delegate;
                            if (!previousIterator.hasPrevious()) {
                                return Boolean.FALSE;
                            }
                            FocusRequester listener = (FocusRequester) previousIterator.previous();

                            // A requester that throws counts as one that refused, so the walk
                            // moves on to the next older one.
                            try {
                                focused = FocusRequester.requestFocus(listener);
                            } catch (Throwable throwable) {
                                focused = new FailureResult(throwable);
                            }

                            Boolean fallback = Boolean.FALSE;
                            if (focused instanceof FailureResult) {
                                focused = fallback;
                            }
                        } while (!(Boolean) focused);
                        // Once a requester accepts focus, async work that receives the view and
                        // key code is launched in scope, and TRUE is returned.
                        ComposeUtilsKt.asyncInScopeWithDefaults(this.scope, null, null,
                                new OnboardingTouchEntryKt$OnboardingFocusEntryHost$2$1$callback$1$1$1$1(this.view, keyCode, null), 3);
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                } else {
                    // Recording the press makes its matching release be ignored, and clearing
                    // changed blocks a restore until something sets it again.
                    engagedDpadKeys.add(keyCode);
                    entry.changed = false;
                    return Boolean.FALSE;
                }
            }
        }
    }

    /**
     * Builds the key-handler instance (kind 1); its argument order is what separates it from the
     * other constructor.
     */
    public FocusEntryHostLambda(OnboardingFocusEntry onboardingFocusEntry, FocusHolder focusHolder, LaunchScope launchScope, View view) {
        this.kind = 1;
        this.entry = onboardingFocusEntry;
        this.focusCallback = focusHolder;
        this.scope = launchScope;
        this.view = view;
    }
}
