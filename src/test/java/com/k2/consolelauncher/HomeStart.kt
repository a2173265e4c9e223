package com.k2.consolelauncher

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Handler
import android.os.Messenger
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Starts the real [MainActivity] as a returning user and runs frames until the home screen is on. */
object HomeStart {

    fun toHome(): ActivityController<MainActivity> {
        val controller = start()
        val activity = controller.get()
        // Let the first screen settle: two seconds of frames.
        repeat(40) { frame(activity) }
        // Startup hands over to the home screen once the library index is loaded: run frames (its
        // loading runs on background threads too) until the home theme's root is on screen.
        waitUntil("the home theme's root on screen", seconds = 60, step = { frame(activity); Thread.sleep(10) }) {
            hasTag(activity, "homeThemeRoot")
        }
        // Let the home screen settle after the hand-over.
        repeat(40) { frame(activity) }
        return controller
    }

    /** Starts the real [MainActivity] as a returning user (past onboarding), before any frame runs. */
    fun start(): ActivityController<MainActivity> {
        bindFirebaseSessions(RuntimeEnvironment.getApplication())
        // Start past onboarding as the stored progress of a returning user says it is done: every
        // page and permission group completed, the catch-up flow resumed.
        val koin = GlobalContext.get()
        val progress = koin.get<OnboardingProgressStore>()
        OnboardingSection.entries.forEach { progress.savePageState(it.key, OnboardingPageState.Completed) }
        progress.completedPages = koin.get<OnboardingPermissionEntries>().all.map { it.id }.toSet()
        progress.flowKind = OnboardingFlowKind.CatchUp

        // Robolectric's media player knows no sources by itself: every one plays as an hour-long silent
        // track. Its player begins a new chain of playback events on each start(), which the home's music
        // gets as its state changes; a short looping track made those chains flood the main looper.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // The screen runs endless animations: frames come only as the clock moves, not on each idle.
        ShadowChoreographer.setPaused(true)
        startProviders()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Robolectric creates no manifest provider: androidx.startup's InitializationProvider, which a device creates
     * before the app starts (WorkManager, which MainActivity schedules on, and ProcessLifecycleOwner), is created
     * here as the system would.
     */
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Firebase Sessions (started with the Application) binds its lifecycle service and sends it the
     * activity's lifecycle messages. Robolectric connects a bound service with a null binder unless
     * one is set, so the first send threw on a Firebase thread and Crashlytics' crash handler ended
     * the test JVM (System.exit) some seconds into a run. The bind happens while the Application
     * starts, before a test can set a binder: the connection is handed one again, a Messenger that
     * takes the messages (later binds get it directly).
     */
    fun bindFirebaseSessions(app: Application = RuntimeEnvironment.getApplication()) {
        val service = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        val binder = Messenger(Handler(Looper.getMainLooper())).binder
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder)
        // Deliver the null-binder connection Robolectric posted at the bind first, then the real one.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).boundServiceConnections
            .filter { it.javaClass.name.startsWith("com.google.firebase.sessions.") }
            .forEach { it.onServiceConnected(service, binder) }
    }

    /**
     * Runs [step] (by default a short sleep for background threads, then 50 ms of the main looper) until
     * [done] holds, for up to [seconds] of wall clock, so a loaded machine gets as long as an idle one;
     * returns as soon as it holds and fails naming [what] if it never did.
     */
    fun waitUntil(what: String = "the awaited condition", seconds: Long = 30, step: () -> Unit = ::idleStep, done: () -> Boolean) {
        if (!holdsWithin(seconds, step, done)) throw AssertionError("$what: not so after waiting $seconds s")
    }

    /** As [waitUntil], for a caller whose next assert tells what was there: whether [done] held in time. */
    fun holdsWithin(seconds: Long = 30, step: () -> Unit = ::idleStep, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (!done()) {
            if (System.nanoTime() > end) return false
            step()
        }
        return true
    }

    private fun idleStep() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * One 50 ms frame. Compose leaves a changed layout for the window's next draw to measure and
     * place; Robolectric never draws the window, so this does that step as a device's frame would.
     */
    fun frame(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun layout(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
        }
        layout(activity.window.decorView)
    }

    fun hasTag(activity: Activity, tag: String): Boolean = node(activity.window.decorView, tag) != null

    /** The semantics node tagged [tag] in the Compose views under [view], or null. */
    fun node(view: View, tag: String): SemanticsNode? {
        fun inNode(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                ?: node.children.firstNotNullOfOrNull { inNode(it) }
        if (view is ViewRootForTest) inNode(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), tag) } else null
    }
}
