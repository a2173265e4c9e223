/*
 * Reacts to fresh layout coordinates for a text selection. Each call stores the coordinates on the
 * SelectionController and its anchor. When multiSelect is set, it also refreshes handle visibility
 * and handle state for the controller's mode, then pushes new bounds to the selection session's
 * handler. That push happens only when the session is still the one its owner marks as active.
 */
package unnamed;

public final class SelectionChangeHandler implements Action1 {
    public final SelectionController viewModel;
    public final boolean multiSelect;
    public final InputSource inputState;
    public final SelectionManager selectionManager;
    public final TextValue range;
    public final SelectionMapping selectionState;

    public SelectionChangeHandler(
            final SelectionController selectionController,
            final boolean multiSelect,
            final InputSource inputState, final SelectionManager selectionManager,
            final TextValue columnState, final SelectionMapping state2
    ) {
        this.viewModel = selectionController;
        this.multiSelect = multiSelect;
        this.inputState = inputState;
        this.selectionManager = selectionManager;
        this.range = columnState;
        this.selectionState = state2;
    }

    @Override
    public final Object invoke(final Object p1) {
        final LayoutCoords updatedLayoutCoordinates = (LayoutCoords) p1;
        final SelectionController controller = this.viewModel;
        final MutableState2 mutableState = controller.handleState;
        // The coordinates are stored first, so the checks below read the new layout.
        controller.layoutCoordinates = updatedLayoutCoordinates;
        final SelectionAnchor anchor2 = controller.anchor();
        if (anchor2 != null) anchor2.layout = updatedLayoutCoordinates;
        // Without multiSelect, only the coordinate updates above happen.
        if (this.multiSelect) {
            if (controller.mode() == SelectionMode.Selection) {
                // Handles are shown only while the controller is focused and the input source,
                // cast to KeyboardInput, reports it is showing.
                if ((Boolean) controller.focused.getValue() && ((KeyboardInput) this.inputState).isShowing())
                    this.selectionManager.showHandles();
                else this.selectionManager.hideHandles();
                // The true and false arguments query the start and end handle, and each result is
                // written to that handle's visibility state.
                final boolean canSelectAll = SelectionUtils.canShowHandle(this.selectionManager, true);
                controller.startHandleVisible.setValue(canSelectAll);
                final boolean canUnselectAll = SelectionUtils.canShowHandle(this.selectionManager, false);
                controller.endHandleVisible.setValue(canUnselectAll);
                // In Selection mode, handleState receives a TextRange built from the current
                // selection.
                mutableState.setValue(TextRanges.of(this.range.selection));
            } else if (controller.mode() == SelectionMode.Cursor) {
                final boolean canSelectAll = SelectionUtils.canShowHandle(this.selectionManager, true);
                // In Cursor mode, handleState instead receives a plain boolean, so its value type
                // depends on the mode.
                mutableState.setValue(canSelectAll);
            }
            // Syncing runs for every mode, after the mode-specific updates.
            IconFactory.syncState(controller, this.range, this.selectionState);
            final SelectionAnchor drawScope3 = controller.anchor();
            if (drawScope3 != null) {
                final SelectionSession listState = controller.session;
                if (listState != null && controller.isActive()) {
                    final LayoutCoords drawScope = drawScope3.layout;
                    // A detached layout has no valid coordinates, so the bounds below are computed
                    // only while it is attached.
                    if (drawScope != null && drawScope.isAttached()) {
                        final LayoutCoords selectedLayoutCoordinates = drawScope3.selectedLayout;
                        if (selectedLayoutCoordinates != null) {
                            final SelectionInfo info = drawScope3.info;
                            final LayoutLambda func0 = new LayoutLambda(drawScope, 9);
                            final Rect2 rect = StringRes.boundsOf(drawScope);
                            // The bounds of the selected layout, expressed in the anchor layout's
                            // local coordinates.
                            final Rect2 params = drawScope.localBoundingBoxOf(selectedLayoutCoordinates, false);
                            final SelectionSession pair = listState;
                            // The handler is updated only when the owner's active reference still
                            // points at this session. A session replaced in the meantime gets no
                            // update.
                            if (ObjectUtils.areEqual((SelectionSession) pair.owner.active.get(), pair)) {
                                final TextValue range = this.range;
                                final SelectionMapping selectionState = this.selectionState;
                                pair.handler.update(range, selectionState, info, func0, rect, params);
                            }
                        }
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
