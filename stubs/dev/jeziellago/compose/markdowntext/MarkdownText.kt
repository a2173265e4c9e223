// Stand-in for compose-markdown (com.github.jeziellago:compose-markdown, not served): shows the
// markdown source as plain text, without rendering its markup.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(text = markdown, modifier = modifier, style = style)
}
