/*
 * Builds and refreshes a TabIndicatorModifierNode from a tab position state, a selected index and
 * an animationSpec, and always sets followContentSize to true. create and update write the same
 * four fields, so a reused node ends up with the same values as a new one. equals and hashCode use
 * only the three constructor values, since followContentSize never varies.
 */
package unnamed

class TabIndicatorModifierElement(
    tabPositionsState: TabPositionsState,
    val selectedTabIndex: Int,
    val animationSpec: Listener
) : ModifierNodeElement<ModifierNode>() {
    /**
     * Declared with the wider MutableState2 type, which the constructor's TabPositionsState value
     * must be assignable to.
     */
    val tabPositionsState: MutableState2 = tabPositionsState

    override fun create(): ModifierNode {
        val ub = TabIndicatorModifierNode()
        ub.tabPositionsState = tabPositionsState
        ub.selectedTabIndex = selectedTabIndex
        ub.followContentSize = true
        ub.animationSpec = animationSpec
        return ub
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabIndicatorModifierElement) return false
        val sb = other
        // The state is compared with ==, so equality follows that type's own equals.
        if (tabPositionsState != sb.tabPositionsState) return false
        if (selectedTabIndex != sb.selectedTabIndex) return false
        if (!animationSpec.equals(sb.animationSpec)) return false
        return true
    }

    override fun update(node: ModifierNode) {
        val ub = node as TabIndicatorModifierNode
        ub.tabPositionsState = tabPositionsState
        ub.selectedTabIndex = selectedTabIndex
        ub.followContentSize = true
        ub.animationSpec = animationSpec
    }

    override fun hashCode(): Int {
        var result = tabPositionsState.hashCode()
        result = result * 31 + selectedTabIndex
        // true.hashCode() is the constant 1231, so this step adds the same amount to every hash.
        // For example, with a state hash of 7 and index 2, the result is (7 * 31 + 2) * 31 + 1231
        // = 7998 before animationSpec is mixed in.
        result = result * 31 + true.hashCode()
        result = result * 31 + animationSpec.hashCode()
        return result
    }

    /**
     * followContentSize is written as the literal true because no field holds it.
     */
    override fun toString(): String {
        return "TabIndicatorModifier(tabPositionsState=$tabPositionsState, selectedTabIndex=$selectedTabIndex, followContentSize=true, animationSpec=$animationSpec)"
    }
}
