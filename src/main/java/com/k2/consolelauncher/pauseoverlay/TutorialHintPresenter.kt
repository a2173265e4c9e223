/*
 * Follows the tutorial state on the given scope and drives the hint window from it. start and stop
 * share the job field. start does nothing while a job exists. stop cancels the job, clears it so
 * start can run again, and removes the window.
 */
package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * OverlayTutorial が [OverlayTutorialState.Waiting] になると hint を表示し、
 * `timeoutMs` (既定 60 秒) 経過後もまだ Waiting なら [OverlayTutorialState.Hidden] に
 * 戻す提示層。Waiting 以外の状態では hint を隠す。
 */
class TutorialHintPresenter(
    private val tutorial: OverlayTutorial,
    private val window: TutorialHintWindow,
    private val scope: CoroutineScope,
    private val timeoutMs: Long = 60_000L,
) : TutorialHintHost {
    private var job: Job? = null

    override fun start() {
        if (job != null) return
        job = scope.launch {
            // collectLatest cancels this block, including its delay, when a new state arrives. So
            // the reset below runs only if no new state came within timeoutMs, or at once when
            // showSkippable returns false.
            tutorial.state.collectLatest { state ->
                if (state !is OverlayTutorialState.Waiting) {
                    window.hide()
                    return@collectLatest
                }
                if (window.showSkippable(state.triggers, tutorial::skip)) delay(timeoutMs)
                // 撤収。まだ Waiting のままなら Hidden に戻す
                val flow = tutorial.stateFlow
                if (flow.value is OverlayTutorialState.Waiting) {
                    flow.value = OverlayTutorialState.Hidden
                }
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
        window.remove()
    }
}
