/*
 * Bundles many unrelated deferred jobs into one Runnable: the int type picks which job run
 * performs, and target holds the object that job casts and acts on. A caller must pair each type
 * code with a target of the matching class, or run fails with ClassCastException. The jobs include
 * recreating an activity, accessibility and content-capture change checks, counter decrements,
 * warm-up thunks, periodic cache flushing and emoji font loading, which lives in its own helper.
 * The two PlayerCore constructors fix types 25 and 26, the generic one takes any code, and codes
 * above 28 fall to the saved-state restore in default.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.ActionMode;

import com.discord.org.webrtc.EglBase;
import com.discord.org.webrtc.EglBase10Impl;
import com.discord.org.webrtc.EglBase14Impl;
import com.discord.org.webrtc.EglRenderer;
import com.discord.socialsdk.DiscordRpcClient;
import com.k2.consolelauncher.core.domain.ClTrace;
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.settings.logexport.DeferredLogRecording;

import in.dragonbra.javasteam.steam.CMClient;
import in.dragonbra.javasteam.steam.steamclient.AsyncJobManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Fixes the type to 25, whose job sends an event through the player's analytics node.
     */
    public DispatchTask(PlayerCore playerCore, int variant) {
        this.type = 25;
        this.target = playerCore;
    }

    /**
     * Fixes the type to 26. Only the message is kept as target, and delivery goes to the message's
     * own recipient.
     */
    public DispatchTask(PlayerCore playerCore, QueuedMessage message) {
        this.type = 26;
        this.target = message;
    }

    public DispatchTask(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((DeferredAction) this.target).perform();
                return;
            case 1:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone and nothing is recreated.
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From SDK 28 on, plain recreate is used with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Reflection is tried only when a performStop handle was found and, on SDK 27,
                    // a relaunch method too. Otherwise control drops to the plain recreate below.
                    if ((sdkInt != 27 || method != null)
                            && (RecreateHelper.performStopThreeArgs != null || RecreateHelper.performStopTwoArgs != null)) {
                        try {
                            Object token = RecreateHelper.tokenField.get(activity);
                            // Both the activity token and its main thread must be readable and
                            // non-null. A null one skips to the plain recreate.
                            if (token != null) {
                                Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // Callbacks are registered, and a PendingCallback carrying the
                                    // token is posted to the main handler, before the relaunch is
                                    // triggered.
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new PendingCallback(1, callbacks, token));
                                    try {
                                        if (sdkInt == 27) {
                                            // On SDK 27 the activity thread's relaunch method is
                                            // invoked reflectively with the token. Other versions
                                            // below 28 go through recreate here.
                                            method.invoke(activityThread, token, null, null, Integer.valueOf(0), Boolean.FALSE, null, null, Boolean.FALSE, Boolean.valueOf(false));
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Unregistering is posted in finally, so it is scheduled
                                        // even when the relaunch throws.
                                        handler.post(new UnregisterCallbacksTask(2, application, callbacks));
                                    }
                                    // Returning here skips the fallback recreate, so the activity
                                    // is recreated only once.
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            // Falls back to a plain recreate below.
                        }
                    }
                    // This is the fallback for every reflective path that was unavailable, hit a
                    // null, or threw a Throwable caught above.
                    activity.recreate();
                }
                return;
            case 2:
                AccessibilityBridge accessibilityBridge = (AccessibilityBridge) this.target;
                // Layout is measured before semantics are compared. Each step sits in its own
                // trace section, closed in finally.
                Trace.beginSection("measureAndLayout");
                try {
                    accessibilityBridge.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    accessibilityBridge.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The flag is cleared only after both steps return. If either throws, it stays
                // set.
                accessibilityBridge.checkingForSemanticsChanges = false;
                return;
            case 3:
                ContentCaptureBridge captureBridge = (ContentCaptureBridge) this.target;
                ComposeHostView hostView = captureBridge.view;
                // When capture is disabled, nothing runs and checkingForChanges is not cleared.
                if (captureBridge.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        hostView.measureAndLayout(true);
                        IntKeyTable previousNodes = captureBridge.previousNodes;
                        // previousNodes keeps its keys in a flat array and one metadata long per
                        // group of eight slots. Slot s of group g maps to keys[g * 8 + s].
                        int[] keys = previousNodes.keys;
                        long[] metadata = previousNodes.metadata;
                        int lastGroup = metadata.length - 2;
                        // Walks the occupied slots of the table and reports node ids that are gone.
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Groups that fail this mask test are skipped whole, without
                                // reading their slots.
                                if ((((((~word) << 7) & word) & -9187201950435737472L) != -9187201950435737472L ? 1 : 0) != 0) {
                                    // Gives 8 for every group before lastGroup and 7 for lastGroup
                                    // itself. For example, with lastGroup 2, group 0 yields 8 - 0
                                    // = 8 and group 2 yields 8 - 1 = 7.
                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // The low byte of word describes the current slot, and a
                                        // value below 128 marks it occupied. The shift below moves
                                        // the next slot's byte down.
                                        if ((255 & word) < 128) {
                                            int nodeId = keys[(group << 3) + slot];
                                            // A key of previousNodes that is missing from
                                            // currentNodeIds is buffered as a disappearance
                                            // stamped with currentTimestamp. A bounds update is
                                            // then offered through trySend, which does not
                                            // suspend.
                                            if (!captureBridge.currentNodeIds().contains(nodeId)) {
                                                captureBridge.bufferedEvents.add(new CaptureEvent(nodeId, captureBridge.currentTimestamp, CaptureEventKind.VIEW_DISAPPEAR, null));
                                                captureBridge.boundsUpdates.trySend(UnitValue.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // Only the last group yields fewer than 8 slots, so this ends
                                    // the scan right after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Disappear events are buffered before the appear pass, which compares the
                        // current unmerged semantics root with previousRoot.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            captureBridge.sendAppearEvents(hostView.getSemanticsOwner().unmergedRootNode(), captureBridge.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // The semantics copy is refreshed only after both passes, from the same
                        // current node ids used above.
                        captureBridge.updateSemanticsCopy(captureBridge.currentNodeIds());
                        captureBridge.updateBuffersOnAppeared();
                        captureBridge.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 4:
                ActionMode actionMode = ((FloatingToolbar) this.target).actionMode;
                if (actionMode != null) {
                    // When no action mode is showing, nothing is finished.
                    actionMode.finish();
                    return;
                }
                return;
            case 5:
                AsyncJobManager.a((AsyncJobManager) this.target);
                return;
            case 6:
                PendingCounter counter = (PendingCounter) this.target;
                // The decrement and the completion both happen under the counter's lock. A closed
                // counter ignores the call.
                synchronized (counter.lock) {
                    if (!counter.closed) {
                        long remaining = counter.remaining - 1;
                        counter.remaining = remaining;
                        // Reaching exactly zero completes the counter: remaining 1 becomes 0 and
                        // complete runs. Going below zero, for example 0 becoming -1, records an
                        // IllegalStateException as failure instead.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                // Java monitors are reentrant, so this nested lock on the same
                                // monitor does not block.
                                synchronized (counter.lock) {
                                    counter.failure = new IllegalStateException();
                                }
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                return;
            case 7:
                ((Context) ((ReceiverRegistration) this.target).context).unregisterReceiver((NoisyAudioReceiver) ((ReceiverRegistration) this.target).receiver);
                return;
            case 8:
                NoisyAudioReceiver noisyReceiver = (NoisyAudioReceiver) this.target;
                // The player is told only while the registration is still marked registered.
                // Otherwise nothing happens.
                if (noisyReceiver.registration.registered) {
                    noisyReceiver.listener.player.updatePlayWhenReady(3, false);
                    return;
                }
                return;
            case 9:
                ((ListenerRegistry) this.target).sendEvent(-1, new ErrorThrower(15));
                return;
            case 10:
                CMClient.a((CMClient) this.target);
                return;
            case 11:
                ClassBinding[] bindings = (ClassBinding[]) this.target;
                int length2 = bindings.length;
                for (int index = 0; index < length2; index++) {
                    // Each binding pairs a name with a thunk, and every thunk runs in turn even if
                    // an earlier one failed.
                    ClassBinding classBinding = bindings[index];
                    String name = (String) classBinding.first;
                    Thunk thunk = (Thunk) classBinding.second;
                    ClTrace clTrace = ClTrace.INSTANCE;
                    String sectionName = Strings.concat("CL.warmup.", name);
                    // The trace section is named from the "CL.warmup." prefix and the binding
                    // name. It is ended in finally with the same cookie and name.
                    int cookie = ClTrace.begin(sectionName);
                    try {
                        Object result;
                        try {
                            // A thrown Throwable becomes a ResultFailure instead of escaping, so
                            // the loop goes on.
                            result = thunk.invoke();
                        } catch (Throwable th) {
                            result = new ResultFailure(th);
                        }
                        // Whatever exceptionOrNull extracts from the result is logged as a warning
                        // that names the warm-up.
                        Throwable failure = ResultWrapper.exceptionOrNull(result);
                        if (failure != null) {
                            LogSink logSink = ClLog.sink;
                            ClLog.warn(LogCategory.App, "ColdStartWarmup", "Warm-up of " + name + " failed", failure);
                        }
                    } finally {
                        ClTrace.end(cookie, sectionName);
                    }
                }
                return;
            case 12:
                DrawFrameExecutor drawFrameExecutor = (DrawFrameExecutor) this.target;
                if (drawFrameExecutor.pending != null) {
                    // The pending runnable runs once and is then cleared. If it throws, pending
                    // stays set.
                    drawFrameExecutor.pending.run();
                    drawFrameExecutor.pending = null;
                    return;
                }
                return;
            case 13:
                FrameCallbackHost.dispatch((FrameCallbackHost) this.target);
                return;
            case 14:
                SubregionRenderNode subregionRenderNode = (SubregionRenderNode) this.target;
                subregionRenderNode.sendEvent(subregionRenderNode.currentEventTime(), 1028, new EventInvoker(16));
                subregionRenderNode.listeners.release();
                return;
            case 15:
                IdleMonitor idleMonitor = (IdleMonitor) this.target;
                // At idleMillis 300000 or more, the refresh flag is set and the count restarts
                // from 0. At 299999, nothing changes.
                if (idleMonitor.idleMillis >= 300000) {
                    ((ScreenState) idleMonitor.holder.state).refreshRequested = true;
                    idleMonitor.idleMillis = 0;
                    return;
                }
                return;
            case 16:
                ServiceBinding serviceBinding = (ServiceBinding) this.target;
                serviceBinding.completion.complete();
                return;
            case 17:
                ((DeferredLogRecording) this.target).recorder.invoke();
                return;
            case 18:
                ((DeviceDisplayTracker) this.target).refresh();
                return;
            case 19:
                DiscordRpcClient.c((DiscordRpcClient) this.target);
                return;
            case 20:
                EglBase10Impl.EglConnection.a((EglBase10Impl.EglConnection) this.target);
                return;
            case 21:
                EglBase14Impl.EglConnection.b((EglBase14Impl.EglConnection) this.target);
                return;
            case 22:
                EglRenderer.a((EglRenderer) this.target);
                return;
            case 23:
                ((EglBase.EglConnection) this.target).release();
                return;
            case 24:
                AudioPlayerHost playerHost = (AudioPlayerHost) this.target;
                FloatKeyArray floatKeyArray = playerHost.audioSession;
                Context context = playerHost.context;
                String deviceInfo = MediaUtil.DEVICE_INFO;
                int generateAudioSessionId = AudioServices.getAudioManager(context).generateAudioSessionId();
                // -1, the AudioManager error value, is stored as 0. Any other id is kept as is.
                Integer sessionId = Integer.valueOf(generateAudioSessionId == -1 ? 0 : generateAudioSessionId);
                floatKeyArray.sessionId = sessionId;
                SessionIdTask sessionIdTask = new SessionIdTask(floatKeyArray, sessionId, 0);
                LoopHandler loopHandler = (LoopHandler) floatKeyArray.handler;
                // The id is always stored, but the task is posted only while the handler's looper
                // thread is alive.
                if (loopHandler.handler.getLooper().getThread().isAlive()) {
                    loopHandler.post(sessionIdTask);
                }
                return;
            case 25:
                SubregionRenderNode subregionRenderNode2 = ((PlayerCore) this.target).analytics;
                subregionRenderNode2.sendEvent(subregionRenderNode2.currentEventTime(), 1034, new EventInvoker(8));
                return;
            case 26:
                QueuedMessage message = (QueuedMessage) this.target;
                try {
                    synchronized (message) {
                    }
                    try {
                        // markProcessed(true) runs in finally, so the message is marked processed
                        // even when handleMessage throws.
                        message.recipient.handleMessage(message.messageType, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (PlaybackFailure failure) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                    FailureReporter.report(failure);
                }
                return;
            case 27:
                SegmentCache segmentCache = (SegmentCache) this.target;
                // Runs every 2000 ms until interrupted. The interrupt flag is checked before each
                // sleep, and an interrupt during sleep ends the loop through the catch.
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(2000);
                        try {
                            // Each flush has its own catch, so a failing flush(false) still lets
                            // flushIdle run with the current wall-clock time.
                            segmentCache.flush(false);
                        } catch (Throwable th) {
                        }
                        try {
                            segmentCache.flushIdle(System.currentTimeMillis());
                        } catch (Throwable th) {
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                return;
            case 28:
                loadEmojiCompatFont();
                return;
            default:
                // The saved bundle is handed to the registry's controller, then savedState is
                // cleared, so a later run passes null.
                StateOwner stateOwner = (StateOwner) this.target;
                RegistryHost registryHost = stateOwner.registry;
                Bundle bundle = stateOwner.savedState;
                ((OpusComments) registryHost.controller).restore(bundle);
                stateOwner.savedState = null;
                return;
        }
    }

    /**
     * Loads the emoji font on the calling thread and reports to loader.callback. Work starts only
     * if a callback is set. A non-zero result code, a null typeface or an unmappable file throws,
     * and every Throwable ends in onFailed. On both paths the callback is read again under the
     * lock, so a callback cleared meanwhile receives nothing, and cleanUp runs afterwards.
     */
    private final void loadEmojiCompatFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontEntry fontEntry = loader.retrieveFontInfo();
            int resultCode = fontEntry.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any result code other than 0 aborts the load. The catch below reports it through
            // onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            Dispatcher dispatcher;
            int traceLevel = TraceGate.apiLevel;
            // Typeface creation, file mapping and metadata parsing share this outer trace section,
            // which is closed in finally even when a step throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                FontProviderHelper fontProviderHelper = loader.fontProviderHelper;
                Context context = loader.context;
                fontProviderHelper.getClass();
                FontEntry[] fontEntries = new FontEntry[]{fontEntry};
                TypefaceFactory typefaceFactory = TypefaceSupport.impl;
                Trace.beginSection(AndroidContexts.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceSupport.impl.createFromFontInfo(context, fontEntries, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = FontFiles.mmap(loader.context, fontEntry.uri);
                // The load needs both the typeface and the mapped font file. Either being null
                // fails it.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    // Font metadata is read from the mapped buffer and paired with the typeface.
                    dispatcher = new Dispatcher(typeface, FileTree.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                FlowUtils flowUtils = loader.callback;
                if (flowUtils != null) {
                    flowUtils.onLoaded(dispatcher);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                FlowUtils flowUtils = loader.callback;
                if (flowUtils != null) {
                    flowUtils.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }
}
