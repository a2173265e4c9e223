package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

/** fitTextStyle pins the line height and scales the font so 1.2 × its size fits that height. */
class ClSkinTokensTest {

    @Test
    fun anEmLineHeightIsReadAsAMultipleOfTheFontSize() {
        // 1.5em of 16sp is 24sp, above 1.2 × 16sp, so the font keeps its size.
        val fitted = TextStyle(fontSize = 16.sp, lineHeight = 1.5.em).fitTextStyle(1f)

        assertEquals(16.sp, fitted.fontSize)
    }
}
