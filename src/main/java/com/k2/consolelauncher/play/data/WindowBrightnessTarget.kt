/*
 * Controls brightness two ways: a per-window override kept in the window's layout params, and the
 * system-wide value in Settings.System. Writing the system value needs the permission that
 * canWriteSettings reports.
 */
package com.k2.consolelauncher.play.data

import android.content.Context
import android.provider.Settings
import android.view.Window
import com.k2.consolelauncher.play.domain.BrightnessTarget
import kotlin.math.roundToInt

/**
 * [BrightnessTarget] の既定実装。[Window] の輝度上書きと Settings.System の
 * システム輝度を扱う。
 */
class WindowBrightnessTarget(
    private val window: Window,
    private val context: Context,
    // Settings への書き込みが許されているかの判定
    private val canWriteCheck: () -> Boolean = { Settings.System.canWrite(context) },
) : BrightnessTarget {
    override fun canWriteSettings(): Boolean = canWriteCheck()

    override fun setOverride(screenBrightness: Float) {
        // このウィンドウだけの輝度を上書きする
        val layoutParams = window.attributes
        layoutParams.screenBrightness = screenBrightness
        window.attributes = layoutParams
    }

    override fun getBrightness(): Float = window.attributes.screenBrightness

    override fun setBrightness(screenBrightness: Float) {
        // 自動輝度を切り、0〜1 の値を 1〜255 に写してシステム輝度へ書く。失敗は無視する
        try {
            val resolver = context.contentResolver
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            // Example: 0.5 × 255 = 127.5 rounds to 128. An input of 0 maps to 0, which coerceIn
            // lifts to 1.
            val brightnessSettingsValue = (screenBrightness * 255f).roundToInt()
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightnessSettingsValue.coerceIn(1, 255))
        } catch (e: Throwable) {
        }
    }

    // システム輝度を 0〜1 で返す。読めなければ null
    override fun getDefaultBrightness(): Float? = runCatching {
        // Dividing by 255f gives a fraction; for example, a stored 128 gives about 0.502.
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
    }.getOrNull()
}
