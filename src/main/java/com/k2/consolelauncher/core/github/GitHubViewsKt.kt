/*
 * Shows text fetched from GitHub with Compose: a changelog built from the latest release notes
 * that ends with a link to the release page, and a dialog that loads one markdown file from the
 * repository. Both get the GitHub client from Koin, fetch in a LaunchedEffect keyed on Unit and
 * hold the result in remembered state, so content appears on the recomposition after the fetch
 * completes. changelogBody splits release notes at recognized headings into labelled groups.
 */
package com.k2.consolelauncher.core.github

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.ui.theme.ClTheme
import dev.jeziellago.compose.markdowntext.MarkdownText
import org.koin.compose.koinInject

/** Matches a markdown heading line (`#`..`######` with optional trailing hashes). */
private val headingPattern = Regex("""^\s{0,3}#{1,6}\s*(.+?)\s*#*\s*$""")
/**
 * Both sets are compared for exact equality with the heading text after lowercasing, so "## Bug
 * Fixes ##" yields "bug fixes" and maps to Fixed; any other heading stays in the body as ordinary
 * markdown.
 */
private val newSectionKeywords = setOf("new", "what's new", "whats new", "added")
private val fixedSectionKeywords = setOf("fixed", "fixes", "bug fixes", "bugfixes")

/**
 * Fetches the latest release description and, once it arrives, shows it through changelogBody
 * under a version badge, followed by a button that opens the release page; until then only the
 * button is shown.
 */
@Composable
fun Changelog(modifier: Modifier = Modifier) {
    val github: GitHub = koinInject()
    // In inspection mode no AppBuildInfo is injected, so versionLabel is null and no badge is
    // drawn; otherwise versionName "1.2.3" becomes "v1.2.3".
    val appInfo: AppBuildInfo? = if (LocalInspectionMode.current) null else koinInject<AppBuildInfo>()
    val versionLabel = appInfo?.let { "v${it.versionName}" }
    var changelog by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { changelog = github.getLatestReleaseDescription() }

    // The branch gets exactly one leading "v" before tag resolution: "1.2" and "v1.2" both become
    // "v1.2".
    val tag = GitHub.resolveTag("v" + github.branch.removePrefix("v"), "")
    val url = "https://github.com/${github.owner}/${github.repository}/releases/tag/$tag"
    val uriHandler = LocalUriHandler.current

    // Changelog followed by the release link
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        changelog?.let {
            changelogBody(markdown = it, title = versionLabel)
        }
        ClDialogButton(
            text = stringResource(R.string.settings_changelog_follow_release),
            onClick = { uriHandler.openUri(url) },
            kind = ClDialogButtonKind.Text
        )
    }
}

/**
 * Loads a fixed markdown file through the GitHub client and shows it in an alert dialog with a
 * Close button and a text button that opens the repository page.
 */
@Composable
fun GitHubMarkdownDialog(
    github: GitHub = koinInject(),
    onDismiss: () -> Unit
) {
    val path = "content/ra-tutorial.md"
    val uriHandler = LocalUriHandler.current
    // Throws IllegalArgumentException during composition if the path does not end in .md.
    require(path.endsWith(".md")) { "Path must end with .md" }
    var markdown by remember { mutableStateOf<String?>(null) }
    val suppressor: ResumeResetSuppressor = koinInject()
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        if (markdown != null) return@LaunchedEffect
        // A null result is replaced by a fixed message, so the dialog does not stay empty once the
        // fetch has finished.
        markdown = github.getMarkdown(path) ?: "Failed to load content"
    }

    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ClDialogButton(
                text = stringResource(R.string.dialog_close),
                onClick = onDismiss,
                modifier = Modifier.focusRequester(focusRequester)
            )
        },
        dismissButton = {
            ClDialogButton(
                text = stringResource(R.string.dialog_open_on_github),
                onClick = {
                    suppressor.setSuppressed(true)
                    uriHandler.openUri("https://github.com/${github.owner}/${github.repository}")
                },
                kind = ClDialogButtonKind.Text
            )
        },
        text = {
            markdown?.let {
                MarkdownText(markdown = it)
            }
        },
        onConfirm = {}
    )
}

/**
 * Renders release notes split into "new" and "fixed" sections.
 * If [title] is provided, it's shown above the sections.
 */
@Composable
fun changelogBody(markdown: String, title: String? = null, modifier: Modifier = Modifier) {
    // Parsing is remembered per markdown string and reruns only when the text changes. Lines
    // collect in buffer until a recognized heading, which is dropped; the buffer becomes a group
    // under the previous section and the new section begins. Example: "intro", "## New", "- a",
    // "## Fixes", "- b" gives (null, intro), (New, - a), (Fixed, - b).
    val groups = remember(markdown) {
        val result = ArrayList<ChangelogGroup>()
        var current: ChangelogSection? = null
        val buffer = mutableListOf<String>()
        // Reads current at call time, so it must run before current changes; a blank buffer adds
        // no group, which drops a section heading with nothing under it.
        fun flush() {
            val body = buffer.joinToString("\n").trim()
            if (body.isNotEmpty()) result.add(ChangelogGroup(current, body))
            buffer.clear()
        }
        markdown.lines().forEach { line ->
            val heading = headingPattern.matchEntire(line)?.groupValues?.get(1)?.lowercase()
            val marker = when (heading) {
                in newSectionKeywords -> ChangelogSection.New
                in fixedSectionKeywords -> ChangelogSection.Fixed
                else -> null
            }
            if (marker != null) {
                flush()
                current = marker
            } else {
                buffer += line
            }
        }
        // Emits the lines after the last recognized heading.
        flush()
        result
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (title != null) {
            Surface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            ) {
                Text(text = title, fontWeight = FontWeight.Bold)
            }
        }
        groups.forEach { group ->
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Text before any recognized heading has no section and is drawn without a label.
                group.section?.let { section ->
                    Text(
                        text = stringResource(
                            if (section == ChangelogSection.New) {
                                R.string.settings_changelog_new_label
                            } else {
                                R.string.settings_changelog_fixed_label
                            }
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                MarkdownText(
                    markdown = group.markdown,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface)
                )
            }
        }
    }
}
