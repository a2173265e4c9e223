/*
 * Chooses between two section renderers from the mode in the second argument, wrapping each call
 * in its own composer group. Mode 0 passes the content key and id, both callbacks and the stored
 * selection, action and theme objects to SectionContent.render. Mode 1 passes the key, the header
 * callback, the same shared objects and the focus listener to SectionRenderer.render. Any other
 * mode opens and closes an empty group, and every path returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ContentSlotLambda implements ActionCallback {
    public final Long contentKey;
    public final long contentId;
    public final UnaryCallback header;
    public final UnaryCallback footer;
    public final SectionParams itemScope;
    public final ValueSource2 itemState;
    public final DateFormatCache onAction;
    public final SelectionHandler onSelect;
    public final ThemeColors3 onDismiss;
    public final FocusListener onDetail;

    public ContentSlotLambda(Long l, long j, UnaryCallback unaryCallback, UnaryCallback unaryCallback2, SectionParams sectionParams, ValueSource2 valueSource2, DateFormatCache dateFormatCache, SelectionHandler selectionHandler, ThemeColors3 themeColors3, FocusListener focusListener) {
        this.contentKey = l;
        this.contentId = j;
        this.header = unaryCallback;
        this.footer = unaryCallback2;
        this.itemScope = sectionParams;
        this.itemState = valueSource2;
        this.onAction = dateFormatCache;
        this.onSelect = selectionHandler;
        this.onDismiss = themeColors3;
        this.onDetail = focusListener;
    }

    @Override
    public final Object invoke(Object scopeArg, Object modeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        PickerMode innerPadding = (PickerMode) modeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int mode = innerPadding.mode;
        Long l = this.contentKey;
        UnaryCallback unaryCallback = this.header;
        SectionParams sectionParams = this.itemScope;
        ValueSource2 valueSource2 = this.itemState;
        DateFormatCache actionCallback = this.onAction;
        SelectionHandler selectionHandler = this.onSelect;
        ThemeColors3 themeColors3 = this.onDismiss;
        if (mode == 0) {
            // Each branch uses a distinct group key so the composer can tell the branches apart,
            // and startGroup and endGroup are paired on every path, including the empty one.
            composer.startGroup(1567031954);
            SectionContent.render(l, this.contentId, unaryCallback, this.footer, sectionParams, valueSource2, actionCallback, selectionHandler, themeColors3, composer, 0);
            composer.endGroup(false);
        } else if (mode == 1) {
            composer.startGroup(1567050592);
            // Mode 1 leaves out the content id and footer callback and adds the focus listener
            // instead.
            SectionRenderer.render(l, unaryCallback, sectionParams, valueSource2, actionCallback, selectionHandler, themeColors3, this.onDetail, composer, 0);
            composer.endGroup(false);
        } else {
            composer.startGroup(1334373351);
            composer.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
