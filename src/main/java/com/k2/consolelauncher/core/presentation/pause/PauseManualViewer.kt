/*
 * Renders a PDF manual inside the pause menu. PauseManualPage opens the document through the
 * content resolver and wraps it in a ManualViewerModel, which it closes when the page leaves
 * composition. It passes the model's view state to the stateless PauseManualViewer and sends
 * viewport, page-turn and zoom events back to the model. PauseManualViewer handles keys on a
 * focusable box, ReadyPage draws the page with swipe, pinch and page transitions, and PageStatus
 * shows the page number and a hint. The viewer's arrow-key handling and ReadyPage's column share
 * one scroll state, and nothing is drawn until the state is Ready.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Shows the manual at [uri] in the pause menu, backed by a [ManualViewerModel]
 * that is closed when the page leaves composition.
 */
@Composable
fun PauseManualPage(
    uri: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on uri, so a new uri builds a new model, and the DisposableEffect keyed on that model
    // closes the old one.
    val model = remember(uri) {
        ManualViewerModel(
            uri,
            { path ->
                val descriptor = try {
                    // A thrown exception becomes null here, so a failed open and a null descriptor
                    // both end as ManualOpenException with Unreadable.
                    context.contentResolver.openFileDescriptor(Uri.parse(path), "r")
                } catch (e: Exception) {
                    null
                } ?: throw ManualOpenException(ManualError.Unreadable)
                // Once the descriptor is open, every failure path below closes it before throwing;
                // on success it is handed to PdfRendererDocument together with the renderer.
                try {
                    PdfRendererDocument(descriptor, PdfRenderer(descriptor))
                } catch (e: SecurityException) {
                    // Password-protected documents cannot be rendered.
                    descriptor.close()
                    throw ManualOpenException(ManualError.Locked)
                } catch (e: IOException) {
                    descriptor.close()
                    throw ManualOpenException(ManualError.Unreadable)
                } catch (e: RuntimeException) {
                    // Reached only by runtime failures other than SecurityException, because the
                    // earlier catch takes that subclass first; moving this catch above it would
                    // report locked files as Unreadable.
                    descriptor.close()
                    throw ManualOpenException(ManualError.Unreadable)
                }
            },
            PrefsManualProgress(context),
            scope,
            Dispatchers.IO,
        )
    }
    // Because the effect is keyed on the model, replacing the model also disposes and closes the
    // previous one.
    DisposableEffect(model) { onDispose { model.close() } }
    val state by model.viewState.collectAsState()
    PauseManualViewer(
        state = state,
        modifier = modifier,
        onViewportChanged = { width, height -> model.setViewport(width, height) },
        onTurn = model::turn,
        onToggleZoom = model::toggleZoom,
        onSetZoom = model::setZoom,
    )
}

/**
 * Stateless manual viewer: key handling, page content and page status.
 */
@Composable
fun PauseManualViewer(
    state: ManualViewState,
    onViewportChanged: (Int, Int) -> Unit,
    onTurn: (Int) -> Unit,
    onToggleZoom: () -> Unit,
    onSetZoom: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Null for every non-Ready state; then keys fall through unhandled and the box draws no
    // content.
    val ready = state as? ManualViewState.Ready
    // runCatching keeps a failed first focus request from crashing composition; focus is needed
    // for onPreviewKeyEvent to receive keys.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    // Pixel height from onSizeChanged, used to size arrow-key scroll steps; it stays 0 before the
    // first layout, so early up or down presses scroll nothing.
    var viewportHeight by remember { mutableFloatStateOf(0f) }
    // A new page always starts at its top.
    LaunchedEffect(ready?.page) { scrollState.scrollTo(0) }
    BoxWithConstraints(
        modifier = modifier.fillMaxSize().testTag("pauseManualViewer")
            .onSizeChanged { size ->
                viewportHeight = size.height.toFloat()
                // Reports the size in pixels each time it changes, not only once.
                onViewportChanged(size.width, size.height)
            }
            .focusRequester(focusRequester)
            .focusable()
            .onPreviewKeyEvent { event ->
                if (ready == null) return@onPreviewKeyEvent false
                // Left and PageUp mean the previous page, right and PageDown the next; 0 means the
                // key is not a page turn.
                val turn = when (event.key) {
                    Key.DirectionLeft, Key.PageUp -> -1
                    Key.DirectionRight, Key.PageDown -> 1
                    else -> 0
                }
                when {
                    turn != 0 -> {
                        // Acting on KeyUp while returning true for both down and up consumes the
                        // whole press, so one press turns exactly one page and holding the key
                        // does not repeat.
                        if (event.type == KeyEventType.KeyUp) {
                            onTurn(turn)
                        }
                        true
                    }
                    event.key == Key.Enter || event.key == Key.DirectionCenter || event.key == Key.Spacebar -> {
                        if (event.type == KeyEventType.KeyUp) {
                            onToggleZoom()
                        }
                        true
                    }
                    event.key == Key.DirectionUp || event.key == Key.DirectionDown -> {
                        // Unlike page turns, scrolling acts on KeyDown, so key repeat while held
                        // keeps scrolling.
                        if (event.type == KeyEventType.KeyDown) {
                            // Scroll by a fraction of the visible height.
                            val deltaPx = viewportHeight * 0.4f *
                                (if (event.key == Key.DirectionUp) -1 else 1)
                            // With a 1000 px viewport each press animates 400 px, or -400 px for
                            // up; it is launched in the remembered scope because the key callback
                            // is not a coroutine.
                            scope.launch { scrollState.animateScrollBy(deltaPx) }
                        }
                        true
                    }
                    else -> false
                }
            },
    ) {
        if (ready != null) {
            ReadyPage(
                ready = ready,
                maxHeight = maxHeight,
                scrollState = scrollState,
                onTurn = onTurn,
                onSetZoom = onSetZoom,
            )
            // Declared after ReadyPage so the status panel draws on top of the page at the bottom
            // centre.
            PageStatus(ready = ready, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun ReadyPage(
    ready: ManualViewState.Ready,
    maxHeight: Dp,
    scrollState: ScrollState,
    onTurn: (Int) -> Unit,
    onSetZoom: (Float) -> Unit,
) {
    val motion = rememberClMotion()
    // A local copy of the zoom that follows the pinch; each zoomChange multiplies it, so 1.0
    // pinched by 1.2 and then 1.1 becomes 1.32.
    var zoom by remember { mutableFloatStateOf(ready.zoom) }
    val transformState = rememberTransformableState { zoomChange, _, _ -> zoom *= zoomChange }
    // The pinch zoom is committed to the model only once the gesture ends.
    LaunchedEffect(transformState.isTransformInProgress) {
        // The effect also runs on first composition with no gesture active, but zoom then equals
        // ready.zoom, so nothing is sent.
        if (!transformState.isTransformInProgress) {
            if (zoom != ready.zoom) {
                onSetZoom(zoom)
            }
        }
    }
    // Resyncs the local value whenever the model's zoom changes from elsewhere, for example after
    // toggleZoom from a key.
    LaunchedEffect(ready.zoom) { zoom = ready.zoom }
    // contentKey is the page, so only page changes animate, not zoom or image updates;
    // transitionSpec gets true when moving to a higher page.
    AnimatedContent(
        targetState = ready,
        modifier = Modifier.fillMaxSize()
            .transformable(transformState, canPan = { false })
            .pointerInput(ready.zoom) {
                // Horizontal swipes turn pages only while not zoomed in.
                if (ready.zoom <= 1f) {
                    // The drag total resets on each start, and only its sign matters: a net drag
                    // of -3 px (leftward) calls onTurn(1), and a rightward one calls onTurn(-1).
                    var dragged = 0f
                    detectHorizontalDragGestures(
                        onDragStart = { dragged = 0f },
                        onDragEnd = {
                            if (dragged != 0f) {
                                onTurn(if (dragged < 0f) 1 else -1)
                            }
                        },
                        onHorizontalDrag = { _, dragAmount -> dragged += dragAmount },
                    )
                }
            },
        transitionSpec = { motion.pageTransition(targetState.page > initialState.page) },
        contentKey = { it.page },
        label = "manualPage",
    ) { shown ->
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // A null image leaves the column empty; heightIn keeps a drawn page at least as tall
            // as the viewer.
            shown.image?.let { image ->
                Image(
                    bitmap = image.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().heightIn(min = maxHeight),
                )
            }
        }
    }
}

@Composable
private fun PageStatus(ready: ManualViewState.Ready, modifier: Modifier) {
    Row(
        modifier = modifier
            .padding(bottom = 12.dp)
            .clip(LocalThemeTokens.current.shapes.panel)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The page index is zero-based, so index 2 of 10 is formatted as 3 and 10.
        Text(
            text = stringResource(
                R.string.cl_pause_manual_page,
                ready.page + 1,
                ready.pageCount,
            ),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
        )
        Text(
            text = stringResource(
                when {
                    // Checked in order: an unzoomed page gets the zoom hint, a zoomed page with
                    // atEnd gets the book-end text, and any other zoomed page gets the
                    // internal-scroll hint.
                    ready.zoom <= 1f -> R.string.cl_pause_manual_zoom
                    ready.atEnd -> R.string.cl_pause_manual_book_end
                    else -> R.string.cl_pause_manual_internal_scroll
                },
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
