package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.TutorialTrigger

/**
 * チュートリアル hint の描画面。表示・非表示・撤去を提示層から受ける。
 */
interface TutorialHintWindow {
    /**
     * @return 表示できたら true。true のときだけ提示層はタイムアウトまで待ってから撤収する。
     */
    fun showSkippable(triggers: List<TutorialTrigger>, onSkip: () -> Unit): Boolean

    /**
     * Called for every state other than Waiting, possibly many times in a row.
     */
    fun hide()

    /** 提示層の停止時に呼ばれる。 */
    fun remove()
}
