/*
 * Registers the accounts settings screen as a Voyager tab that shows AccountMenuContent, with a
 * localized title, a Lucide users icon and index 4.
 */
package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Users
import com.k2.consolelauncher.R

object AccountTab : Tab {
    @Composable
    override fun Content() {
        AccountMenuContent()
    }

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.tab_account_title)
            val icon = rememberVectorPainter(Lucide.Users)

            // remember has no keys, so the options built on first composition are reused and later
            // title or icon values are not picked up.
            return remember {
                TabOptions(
                    index = 4u,
                    title = title,
                    icon = icon
                )
            }
        }
}
