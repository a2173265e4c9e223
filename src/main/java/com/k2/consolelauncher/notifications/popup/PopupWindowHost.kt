/*
 * Shows a notification card as an overlay window on a chosen display and hides it with an
 * animation. show gets a context and window manager from managerFor, builds one
 * ServiceComposeWindow whose Compose body reads three mutable states, then sets the content and
 * makes it visible. dismiss only flips visibility so the exit animation runs, while remove
 * detaches the window and clears the states. The window and its placement outlive each call, so a
 * later show with the same placement reuses the window.
 */
package com.k2.consolelauncher.notifications.popup

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.PopupContent
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion

// Root popup host, backed by the shared overlay-window
// machinery. Holds at most one window; a show after remove re-creates it,
// a placement change replaces the window, a content change only updates
// the entry. show/dismiss just toggle visibility.
internal class PopupWindowHost(
    private val context: Context,
    private val windowAlpha: () -> Float,
    private val themed: @Composable (@Composable () -> Unit) -> Unit = { content -> content() },
    private val managerFor: (Context, Int?) -> Pair<Context, WindowManager> = ::windowFor,
) : PopupSurface {

    // Null until the first show and again after remove, which makes the next show build a fresh
    // window.
    private var window: ServiceComposeWindow? = null
    // The placement the current window was built with. remove does not clear it, but show only
    // compares it while a window exists.
    private var placement: PopupPlacement? = null

    // renderContent reads these three states, so writing any of them recomposes the window body
    // without rebuilding the window.
    private val anchorState = mutableStateOf(PopupAnchor.TopCenter)
    private val contentState = mutableStateOf<PopupContent?>(null)
    private val visibleState = mutableStateOf(false)

    override fun show(content: PopupContent, placement: PopupPlacement) {
        // Geometry fixed at creation: a placement change replaces it.
        if (window != null && this.placement != placement) remove()
        var draw = window
        if (draw == null) {
            val target = managerFor(context, placement.displayId)
            val wm = target.second
            // windowAlpha and gravity are read once here, so they stay fixed until the window is
            // replaced. TopCenter centres the window horizontally, and both end anchors pin it to
            // the end edge.
            draw = ServiceComposeWindow(
                context = target.first,
                windowManager = wm,
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                flags = OverlayWindowPolicy.OVERLAY_HOST_FLAGS,
                width = WindowManager.LayoutParams.WRAP_CONTENT,
                height = WindowManager.LayoutParams.WRAP_CONTENT,
                gravity = Gravity.TOP or
                    (if (placement.anchor == PopupAnchor.TopCenter) Gravity.CENTER_HORIZONTAL else Gravity.END),
                alpha = windowAlpha(),
                content = { themed { renderContent() } },
            )
            window = draw
            this.placement = placement
            anchorState.value = placement.anchor
        }
        // Content is set before draw.show, so the first frame already has a card to animate in.
        contentState.value = content
        visibleState.value = true
        // If showing throws, remove discards the new window so the next show starts clean, and the
        // exception still reaches the caller.
        try {
            draw.show(touchable = false)
        } catch (e: RuntimeException) {
            remove()
            throw e
        }
    }

    // The window body: the card, padded below the top edge, animated with the
    // shared motion.
    @Composable
    fun renderContent() {
        val motion = rememberClMotion()
        val layout = LocalClLayout.current
        // Only TopEndStacked sits an extra 40dp below edgeTop. Both end anchors get 12dp end
        // padding, and TopCenter gets none.
        AnimatedVisibility(
            visible = visibleState.value,
            modifier = Modifier.padding(
                top = layout.edgeTop + if (anchorState.value != PopupAnchor.TopEnd &&
                    anchorState.value != PopupAnchor.TopCenter) 40.dp else 0.dp,
                end = if (anchorState.value == PopupAnchor.TopCenter) 0.dp else 12.dp,
            ),
            enter = motion.defaultFloatSpec(),
            exit = motion.fastIntSpec(),
        ) {
            // After remove clears the content, nothing is drawn inside the visibility block.
            contentState.value?.let {
                PopupRenderer(
                    content = it,
                    onDismiss = ::dismiss,
                    onRemove = ::remove,
                )
            }
        }
    }

    // The window and its content stay attached while the card animates out, so a later show with
    // the same placement reuses them.
    override fun dismiss() {
        visibleState.value = false
    }

    override fun remove() {
        // Calling remove again, or before any show, does nothing.
        val draw = window ?: return
        window = null
        visibleState.value = false
        contentState.value = null
        draw.remove()
    }

    companion object
}

// Resolves the context and window manager for the given display; null or the
// default display keeps the given context.
internal fun windowFor(context: Context, displayId: Int?): Pair<Context, WindowManager> {
    // A missing DisplayManager or an unknown id yields null here, which falls back to the given
    // context.
    val display = if (displayId != null) {
        context.getSystemService(DisplayManager::class.java)?.getDisplay(displayId)
    } else {
        null
    }
    // The default display keeps the given context instead of creating a display context for it.
    val target = if (display != null && display.displayId != Display.DEFAULT_DISPLAY) {
        context.createDisplayContext(display)
    } else {
        context
    }
    val wm = target.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return Pair(target, wm)
}
