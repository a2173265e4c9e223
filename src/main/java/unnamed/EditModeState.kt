package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Edit mode of a FlexGrid (written from its callers: HomeGridUiState, HomeGridTile and the canvas reorder in
 * ComposeBranchLambda): [enabled] while the grid is being edited, and the drag in progress, [phase] ([IDLE] when
 * none) with its drop [target].
 */
@Stable
class EditModeState {
    val enabled = mutableStateOf(false)
    val phase = mutableStateOf<Any>(IDLE)

    /** The phase parked while the grid reorders under a drag. */
    var savedPhase: Any? = null
    val target = mutableStateOf<Any?>(null)

    fun isEnabled(): Boolean = enabled.value

    /** Edit mode is on, so tiles show their edit controls. */
    fun isActive(): Boolean = enabled.value

    /** Ends any drag: back to [IDLE] with no target. */
    fun reset() {
        phase.value = IDLE
        savedPhase = null
        target.value = null
    }

    companion object {
        val IDLE: Any = Any()
    }
}

@Composable
fun rememberEditModeState(): EditModeState = remember { EditModeState() }
