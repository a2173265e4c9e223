/*
 * Performs one zero-argument text-field action chosen by kind, on the captured semantics node.
 * Kinds 0 and 4 invalidate the node and return UnitValue.INSTANCE. Kinds 1, 2, 3 and 5 copy, enter
 * selection, cut and paste through the selection manager. Kind 6 performs the IME action at the
 * node's curIndex, and any other kind focuses the field or shows the keyboard. Every kind except 0
 * and 4 returns Boolean.TRUE.
 */
package unnamed;

public final class ScreenActions implements b83 {
    public final int kind;
    public final TextFieldSemanticsNode node;

    public ScreenActions(TextFieldSemanticsNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        TextFieldSemanticsNode semanticsNode = this.node;
        switch (this.kind) {
            case 0:
                IconFactoryDefault.invalidate(semanticsNode);
                return unit;
            case 1:
                semanticsNode.selectionManager.copy(true);
                // Each break leads to the shared Boolean.TRUE return.
                break;
            case 2:
                semanticsNode.selectionManager.enterSelection(true);
                break;
            case 3:
                semanticsNode.selectionManager.cut();
                break;
            case 4:
                IconFactoryDefault.invalidate(semanticsNode);
                return unit;
            case 5:
                semanticsNode.selectionManager.paste();
                break;
            case 6:
                ActionHolder holder = semanticsNode.fieldState.holder;
                int curIndex = semanticsNode.imeOptions.curIndex;
                // Performs the action identified by the node's current IME index through the field
                // state's owner handler.
                holder.owner.handler.perform(curIndex);
                break;
            default:
                TextFieldStateHolder fieldState = semanticsNode.fieldState;
                FocusHandle focusRequester = semanticsNode.focusRequester;
                boolean readOnly = semanticsNode.readOnly;
                // Without focus the field is focused; otherwise the keyboard is shown unless read-only.
                if (!fieldState.hasFocus()) {
                    FocusHandle.requestFocus(focusRequester);
                } else if (!readOnly) {
                    KeyboardControl keyboard = fieldState.keyboard;
                    // When there is no keyboard control, nothing happens and the action still
                    // returns true.
                    if (keyboard != null) {
                        ((KeyboardControlImpl) keyboard).show();
                    }
                }
                break;
        }
        return Boolean.TRUE;
    }
}
