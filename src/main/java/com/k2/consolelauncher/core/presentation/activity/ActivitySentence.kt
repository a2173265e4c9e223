/*
 * Maps each activity kind to a string resource and fills it with who, title and detail as three
 * positional arguments. Only Replied picks among several resources, based on the own and aboutMe
 * flags.
 */
package com.k2.consolelauncher.core.presentation.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.online.ActivityKindUi
import com.k2.consolelauncher.core.domain.online.OnlineActivityUi

/** The localized sentence describing an [OnlineActivityUi]. */
@Composable
fun activitySentence(ui: OnlineActivityUi): String = when (ui.kind) {
    // Every resource gets the same three arguments in the same order, so each translation must
    // number its placeholders to match who, title and detail.
    ActivityKindUi.Achieved -> stringResource(R.string.activity_achieved_specific, ui.who, ui.title, ui.detail)
    ActivityKindUi.Mastered -> stringResource(R.string.activity_mastered, ui.who, ui.title, ui.detail)
    ActivityKindUi.Beat -> stringResource(R.string.activity_beat_specific, ui.who, ui.title, ui.detail)
    ActivityKindUi.Played -> stringResource(R.string.activity_played_specific, ui.who, ui.title, ui.detail)
    ActivityKindUi.Discussing -> stringResource(R.string.activity_discussing_specific, ui.who, ui.title, ui.detail)

    ActivityKindUi.Scored -> stringResource(R.string.activity_scored_specific, ui.who, ui.title, ui.detail)
    ActivityKindUi.Posted -> stringResource(R.string.activity_posted, ui.who, ui.title, ui.detail)
    ActivityKindUi.Replied -> {
        // The own flag is checked before aboutMe, so an activity with both flags set uses the own
        // wording, and one with neither gets the other wording.
        val id = when {
            ui.own -> R.string.activity_replied_own
            ui.aboutMe -> R.string.activity_replied_about_me
            else -> R.string.activity_replied_other
        }
        stringResource(id, ui.who, ui.title, ui.detail)
    }
}
