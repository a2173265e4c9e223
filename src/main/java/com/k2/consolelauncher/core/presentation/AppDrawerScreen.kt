/*
 * Shows the app drawer as a Voyager screen: Content gets an AppDrawerScreenModel through Koin,
 * collects its list flow as state, and passes the data, the back-button flag and a pop-on-close
 * callback to AppDrawerContent. The screen also gives horizontal slide-and-fade transitions whose
 * direction depends on whether the last stack event was a pop.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.ScreenTransition
import com.k2.consolelauncher.core.domain.TrackScreen

class AppDrawerScreen(
    val disableBackButton: Boolean = false,
) : Screen, ScreenTransition {

    /**
     * The key differs by flag (true gives "AppDrawerScreen_noBack"), so drawer screens with and
     * without the back button are told apart on the stack.
     */
    override val key: String
        get() = "AppDrawerScreen_${if (disableBackButton) "noBack" else "withBack"}"

    @Composable
    override fun Content() {
        TrackScreen("AppDrawerScreen")
        val navigator = LocalNavigator.currentOrThrow

        val screenModel = koinScreenModel<AppDrawerScreenModel>()
        // Until the flow emits, the drawer is drawn with two empty lists.
        val listData by screenModel.listDataFlow.collectAsState(
            AppDrawerScreenModel.AppDrawerListData(emptyList(), emptyList())
        )
        // Remembered per navigator, so the same lambda reaches AppDrawerContent across
        // recompositions.
        val onClose: () -> Unit = remember(navigator) { { navigator.pop() } }

        AppDrawerContent(
            viewModel = screenModel,
            listData = listData,
            disableBackButton = disableBackButton,
            onClose = onClose,
        )
    }

    /**
     * On a pop the content enters from the left (start offset -fullWidth, e.g. -1080 for a 1080 px
     * width), otherwise from the right, with a fade added.
     */
    override fun a(lastEvent: StackEvent): EnterTransition =
        slideInHorizontally(
            animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
        ) { fullWidth -> if (lastEvent == StackEvent.Pop) -fullWidth else fullWidth }
            .plus(fadeIn())

    override fun b(lastEvent: StackEvent) {}

    /**
     * Mirror of a: on a pop the content leaves to the right, otherwise to the left.
     */
    override fun c(lastEvent: StackEvent): ExitTransition =
        slideOutHorizontally(
            animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
        ) { fullWidth -> if (lastEvent == StackEvent.Pop) fullWidth else -fullWidth }
            .plus(fadeOut())
}
