/*
 * Clickable node whose semantics describe a toggle. configureSemantics publishes the current
 * toggleState, a content type, an autofill value and a fill action on the receiver it is given.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleFieldView extends ClickableNodeBase
{
    public ToggleFieldView(InteractionTracker container0,
                           IndicationProvider host,
                           boolean isEnabled,
                           boolean isInitiallyVisible,
                           String name,
                           RoleSpec dataField,
                           NoArgInvokable observer) {
        super(container0, host, isEnabled, isInitiallyVisible, name, dataField, observer);
    }

    @Override
    public final void configureSemantics(SemanticsReceiver structure) {
        ActionHelper.setToggleState(structure, toggleState);
        structure.set(Resources2.contentTypeKey, SubtitleFormatHandler.SECONDARY_PG);
        // Autofill gets a plain boolean: only the On state counts as true.
        AutofillValue forToggle = AutofillValue.forToggle(toggleState == TriState.On);
        structure.set(Resources2.fillValueKey, new AutofillData(forToggle));
        ActionHelper.setFillAction(structure, new ReceiverAction(structure, 2));
    }

    /**
     * This field is read on each configureSemantics call, so the semantics carry whatever value it
     * holds at that moment.
     */
    public TriState toggleState;
}
