/*
 * Renders one page item of a titled section row as a four-argument composable that takes the row
 * scope, the item position, the Composer and the change flags. The position becomes a page index
 * through the host's offset and is labelled from the page source. The item gets a remembered click
 * handler built from the left and right callbacks, and focus only if it is the selected page. A
 * selection callback remembered per index is then passed, with the label, to
 * SectionContent.pageItem.
 */
package unnamed;

import java.util.Arrays;

public final class TitledPanelContent implements ComposableFunction4 {
    public final ValueSource2 host;
    public final SectionParams pageSource;
    public final Function0 onLeftClick;
    public final Function0 onRightClick;
    /**
     * The page index that gets the focus modifier and is passed to pageItem as selected.
     */
    public final int selectedIndex;
    public final FocusListener focusState;
    /**
     * The page index passed to pageItem as the last one.
     */
    public final int lastIndex;
    public final UnaryCallback onPageSelected;
    public final TitledPanelTheme theme;
    public final ThemeColors3 layoutConfig;

    public TitledPanelContent(ValueSource2 valueSource2, SectionParams sectionParams, Function0 function0, Function0 function02, int i, FocusListener focusListener, int i2, UnaryCallback unaryCallback, TitledPanelTheme titledPanelTheme, ThemeColors3 themeColors3) {
        this.host = valueSource2;
        this.pageSource = sectionParams;
        this.onLeftClick = function0;
        this.onRightClick = function02;
        this.selectedIndex = i;
        this.focusState = focusListener;
        this.lastIndex = i2;
        this.onPageSelected = unaryCallback;
        this.theme = titledPanelTheme;
        this.layoutConfig = themeColors3;
    }

    @Override // unnamed.ComposableFunction4
    public final Object invoke(Object $this$SectionRow, Object it, Object $composer, Object $changed) {
        PageScope pageScope = (PageScope) $this$SectionRow;
        int i = (Integer) it;
        Composer $composer2 = (Composer) $composer;
        int $dirty = (Integer) $changed;
        int $dirty2 = $dirty;
        // When the caller left bits 16 and 32 unset, the position's own change check fills them
        // in: 32 if it changed, 16 if it did not.
        if (($dirty & 48) == 0) {
            $dirty2 |= $composer2.changedInt(i) ? 32 : 16;
        }
        // The second condition is false only when bits 16 and 128 are set and bit value 1 is
        // clear. For example, flags 144 from an unchanged position with 128 supplied make it
        // false.
        if ($composer2.shouldExecute($dirty2 & 1, ($dirty2 & 145) != 144)) {
            // the page index shifted by the host's offset
            int index = i + this.host.offset;
            String pageTag = PageLabels.label(index, pageSource.pages);
            Modifier $this$then$iv$iv = SizeModifier.size(MaxSizeModifier.INSTANCE, PanelDimens.itemWidth, PanelDimens.itemHeight);
            boolean invalid$iv$iv = ($composer2.changed(onLeftClick) | $composer2.changed(onRightClick));
            Object it$iv$iv = $composer2.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == ComposerCompanion.EMPTY) {
                // The handler is rebuilt only when either click callback changed or nothing is
                // remembered yet; otherwise the stored object is reused.
                it$iv$iv = new DispatchLambda5(2, this.onLeftClick, this.onRightClick);
                $composer2.updateRememberedValue(it$iv$iv);
            }
            Modifier modifier = ArrayUtils.onEvent($this$then$iv$iv, (UnaryCallback) it$iv$iv);
            // Only the selected page gets the focus modifier, and every other page gets the empty
            // modifier.
            Modifier modifier2 = modifier.then(index == this.selectedIndex ? DrawContextHelper.withFocus(MaxSizeModifier.INSTANCE, this.focusState) : MaxSizeModifier.INSTANCE);
            boolean selected = index == this.selectedIndex;
            boolean last = index == this.lastIndex;
            UnaryCallback unaryCallback = this.onPageSelected;
            boolean invalid$iv = $composer2.changed(unaryCallback) | $composer2.changedInt(index);
            Object it$iv = $composer2.rememberedValue();
            // Keyed on both the callback and the index, so an item whose index shifts, for example
            // from 4 to 5 after the offset moves, gets a fresh callback.
            if (invalid$iv || it$iv == ComposerCompanion.EMPTY) {
                it$iv = new IndexedCallback(index, 2, unaryCallback);
                $composer2.updateRememberedValue(it$iv);
            }
            // getClass throws NullPointerException on a null theme before the item is drawn.
            this.theme.getClass();
            // The last string puts pageTag into the single-argument format read from the string
            // resource.
            SectionContent.pageItem(pageTag, modifier2, selected, last, (Function0) it$iv, String.format(ComposeHelpers.stringResource(2131887042, $composer2), Arrays.copyOf(new Object[]{pageTag}, 1)), this.layoutConfig, $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        return CoroutineErrors.INSTANCE;
    }
}
