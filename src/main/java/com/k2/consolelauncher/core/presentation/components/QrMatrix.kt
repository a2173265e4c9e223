package com.k2.consolelauncher.core.presentation.components

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

/** The QR code of [text]: a square of [modules] x [modules] cells; [get] is true for a dark cell. */
class QrMatrix(text: String) {
    private val matrix = Encoder.encode(text, ErrorCorrectionLevel.M).matrix

    val modules: Int = matrix.width

    val size: Int get() = modules

    operator fun get(x: Int, y: Int): Boolean = matrix.get(x, y).toInt() == 1

    companion object {
        fun encode(text: String): QrMatrix = QrMatrix(text)
    }
}
