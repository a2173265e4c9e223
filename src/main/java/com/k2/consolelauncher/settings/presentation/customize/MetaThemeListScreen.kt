/*
 * Screen that lists meta theme packs in an adaptive grid. It resolves the repository and applier
 * from the current Koin scope and asks the repository to load once. It shows a spinner while
 * loading. Tapping a pack with exactly one variant stores that variant in selectedDetail, which
 * brings up a confirmation dialog. Tapping a pack with more variants pushes the variants screen
 * instead. The applyingTitle state is handed to the apply action and is read back by each card to
 * highlight the pack holding the matching variant.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.MetaThemeApplier
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemeRepository
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentage
import org.koin.compose.currentKoinScope

/**
 * Shows the meta theme packs in a grid. A pack with a single variant asks to apply it directly,
 * a pack with several variants opens the variants screen.
 */
class MetaThemeListScreen : Screen {

    @Composable
    override fun Content() {
        // In inspection mode the screen renders nothing, so the Koin lookups below never run
        // there.
        if (LocalInspectionMode.current) return

        val di = currentKoinScope()
        // Keying remember on the scope keeps one instance across recompositions and resolves it
        // again only if the scope changes.
        val repo: MetaThemeRepository = remember(di) { di.get() }
        val applier: MetaThemeApplier = remember(di) { di.get() }

        val query by repo.query.collectAsState()
        val isLoading by repo.isLoading.collectAsState()

        val navigator = LocalNavigator.currentOrThrow

        val applyingTitle: MutableState<String?> = remember { mutableStateOf(null) }
        val selectedDetail: MutableState<MetaThemePackDetail?> = remember { mutableStateOf(null) }

        // Keyed on Unit, this runs once when the screen enters composition; the isLoaded check
        // skips a reload when data is already present.
        LaunchedEffect(Unit) {
            if (!repo.isLoaded) repo.load()
        }

        // The early return also skips the grid and the dialog, so neither shows while loading.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            return
        }

        val columnMinWidth = percentage(25)

        // Adaptive columns fit as many columns as the width allows, each at least columnMinWidth
        // wide.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(columnMinWidth.dp),
            modifier = Modifier.fillMaxSize().padding(Dimensions.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing),
            verticalArrangement = Arrangement.spacedBy(Dimensions.spacing),
        ) {
            items(query) { group ->
                // Marks the pack that contains the variant currently being applied.
                val matchesSearch = remember(applyingTitle.value, group) {
                    group.details.any { it.id == applyingTitle.value }
                }
                ShowThemePackCard(group, matchesSearch) {
                    // Because the size is exactly 1 here, single() cannot throw.
                    if (group.details.size == 1) {
                        selectedDetail.value = group.details.single()
                    } else {
                        navigator.push(MetaThemeVariantsScreen(group.id))
                    }
                }
            }
        }

        // The dialog stays composed while selectedDetail holds a value and disappears once it is
        // set back to null. Both actions receive that state so they can change it.
        selectedDetail.value?.let { detail ->
            val displayName = detail.name
            val message = stringResource(R.string.theme_apply_confirm_message, displayName)
            val title = stringResource(R.string.theme_apply_meta, displayName)

            ShowConfirmDialog(
                name = displayName,
                onConfirm = ApplyThemeAction(
                    detail = detail,
                    confirmMessage = message,
                    selectedDetail = selectedDetail,
                    updateTitle = applyingTitle,
                    repo = repo,
                    title = title,
                    applier = applier,
                ),
                onDismiss = ClearDetailAction(selectedDetail),
            )
        }

    }
}
