package com.k2.consolelauncher.core.domain.running

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * J82: a launched game is recorded and saved; tapping it again resumes it, tapping another game
 * asks what to do, and once the platform reports it gone it is forgotten (also after a reload).
 */
class RunningGamesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private class FakePackages : PackageActions {
        val running = mutableSetOf<String>()
        val stopped = mutableListOf<String>()
        // The controller reads "still running" == true as gone (the launch window has passed).
        override fun isStillRunning(launchedAt: Long, packageName: String): Boolean = packageName !in running
        override fun hasLaunchIntent(packageName: String): Boolean = packageName in running
        override fun forceStop(packageName: String) {
            stopped += packageName
            running -= packageName
        }
    }

    private fun service(file: File, packages: FakePackages, now: Long): Pair<RunningGameService, RunningGames> {
        val games = RunningGames(JsonFileRunningGameStore(file), { now }, { "boot-1" })
        val controller = NoRootRunningGameController(
            packages,
            RunningGameGuard("com.k2.consolelauncher", emptySet()),
            { games.runningState.value },
        )
        return RunningGameService(games, controller, { true }, { now }, { "boot-1" }) to games
    }

    @Test
    fun launchResumeAskAndForget() = runBlocking {
        val file = File(tmp.root, "running.json")
        val packages = FakePackages().apply { running += "org.ppsspp.ppsspp" }
        val (service, _) = service(file, packages, now = 1_000L)

        service.recordLaunch("game_psp_1", "Patapon", "org.ppsspp.ppsspp")

        assertTrue(service.plan("game_psp_1") is RunningLaunchPlan.ResumeExisting)
        val ask = service.plan("game_snes_2")
        assertTrue(ask is RunningLaunchPlan.AskWhatToDo)
        assertEquals("Patapon", (ask as RunningLaunchPlan.AskWhatToDo).running.single().title)
        assertEquals(ResumeOutcome.Resumed("org.ppsspp.ppsspp"), service.resume("game_psp_1"))

        // A fresh service over the same file sees the saved session.
        val (reloaded, reloadedGames) = service(file, packages, now = 2_000L)
        reloaded.load()
        assertEquals(listOf("game_psp_1"), reloadedGames.runningState.value.map { it.gameId.value })

        // The emulator is gone: the session is dropped and other games start normally.
        packages.running.clear()
        assertEquals(RunningLaunchPlan.Proceed, reloaded.plan("game_snes_2"))
        assertTrue(reloadedGames.runningState.value.isEmpty())
    }

    @Test
    fun launcherItselfIsNeverClosed() = runBlocking {
        val packages = FakePackages().apply { running += "com.k2.consolelauncher" }
        val (service, _) = service(File(tmp.root, "r.json"), packages, now = 5L)
        service.recordLaunch("self", "Launcher", "com.k2.consolelauncher")

        val outcome = service.close(10L, "self")

        assertEquals(CloseOutcome.CouldNotClose("Launcher", "com.k2.consolelauncher", CloseRefusal.Launcher.name), outcome)
        assertTrue(packages.stopped.isEmpty())
    }
}
