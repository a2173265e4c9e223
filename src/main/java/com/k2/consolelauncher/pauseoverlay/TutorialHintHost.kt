package com.k2.consolelauncher.pauseoverlay

/**
 * チュートリアル hint の提示を開始・停止する容器。
 */
interface TutorialHintHost {
    /**
     * Starts presenting hints; stop ends it and allows a later start.
     */
    fun start()

    fun stop()
}
