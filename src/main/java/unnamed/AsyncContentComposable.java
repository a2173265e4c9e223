/*
 * Composable lambda that builds an animated content section: on each composition it remembers a
 * semantics callback, a float animation state keyed on the transition spec and content state, and
 * a content body keyed on every input field, then hands all three to ArrayUtils.show. The fields
 * are set once in the constructor and only read here. The three rememberedValue reads happen in a
 * fixed order and the composer matches slots by that position, so adding, removing or reordering a
 * remember block shifts every later slot.
 */
package unnamed;

public final class AsyncContentComposable implements BinaryInvokable {
    public final ContentState state;
    public final ValueSource2 valueSource;
    public final SectionParams sectionParams;
    public final SectionFormat sectionFormat;
    public final UnaryCallback onChange;
    public final CalendarDate date;
    public final Long timestamp;
    public final ListLayout listLayout;
    public final ItemStyle itemStyle;
    public final ThemeColors3 colors;
    public final ContentSpec contentSpec;
    public final Function0 onAction;

    public AsyncContentComposable(CalendarDate calendarDate, SectionParams sectionParams, SectionFormat sectionFormat, ThemeColors3 themeColors3, ItemStyle itemStyle, ListLayout listLayout, ContentSpec contentSpec, Function0 function0, UnaryCallback unaryCallback, ValueSource2 valueSource2, ContentState contentState, Long timestamp) {
        this.state = contentState;
        this.valueSource = valueSource2;
        this.sectionParams = sectionParams;
        this.sectionFormat = sectionFormat;
        this.onChange = unaryCallback;
        this.date = calendarDate;
        this.timestamp = timestamp;
        this.listLayout = listLayout;
        this.itemStyle = itemStyle;
        this.colors = themeColors3;
        this.contentSpec = contentSpec;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // Bit 0 of flags, and whether the low two bits differ from 2, decide whether to compose;
        // when shouldCompose says no, the whole group is skipped below.
        if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            SlotMarker empty = DefaultHolder.DEFAULT;
            // The DEFAULT marker means nothing has been remembered yet, so the callback is created
            // only on first composition and reused afterwards.
            if (remembered == empty) {
                remembered = new ModuleInitializer(2);
                composer.updateRememberedValue(remembered);
            }
            UnaryCallback unaryCallback = (UnaryCallback) remembered;
            ActionChain modifier = SemanticsModifiers.attach(BaseModifier.INSTANCE, false, unaryCallback);
            TaskSlot taskSlot = TaskSlot.INSTANCE;
            TransitionSpec spec = TransitionSpecs.defaultSpec();
            Listener listener = CursorUtil.effectsFor(MotionSpec.DefaultEffects, composer);
            // Bitwise | rather than || so every changed call runs and records its value;
            // short-circuiting would leave later comparisons stale.
            boolean specChanged = composer.changed(spec) | composer.changed(this.state);
            Object rememberedState = composer.rememberedValue();
            if (specChanged || rememberedState == empty) {
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                OpusComments comments = new OpusComments(12, this.state, companion);
                ResultHolder2 resultHolder2 = new ResultHolder2(comments);
                rememberedState = new FloatAnimationState(resultHolder2, spec, listener);
                composer.updateRememberedValue(rememberedState);
            }
            FloatAnimationState floatAnimationState = (FloatAnimationState) rememberedState;
            boolean sourceChanged = composer.changedInstance(this.valueSource) | composer.changedInstance(this.sectionParams);
            SectionFormat sectionFormat = this.sectionFormat;
            boolean formatChanged = sourceChanged | composer.changed(sectionFormat);
            UnaryCallback onChange = this.onChange;
            // Any change among these fields rebuilds the body below; date, timestamp, colors,
            // style and callbacks are compared with changed, while the source, params, layout and
            // spec use changedInstance.
            boolean inputsChanged = formatChanged | composer.changed(onChange) | composer.changed(this.date) | composer.changed(this.timestamp) | composer.changedInstance(this.listLayout) | composer.changed(this.itemStyle) | composer.changed(this.colors) | composer.changed(this.state) | composer.changedInstance(this.contentSpec) | composer.changed(this.onAction);
            Object rememberedContent = composer.rememberedValue();
            if (inputsChanged || rememberedContent == empty) {
                rememberedContent = new AsyncContentBody(this.date, this.sectionParams, sectionFormat, this.colors, this.itemStyle, this.listLayout, this.contentSpec, this.onAction, this.onChange, this.valueSource, this.state, this.timestamp);
                composer.updateRememberedValue(rememberedContent);
            }
            ArrayUtils.show(modifier, this.state, null, null, null, floatAnimationState, false, null, (UnaryCallback) rememberedContent, composer, 0, 444);
        } else {
            // Skipping leaves the remembered values and the earlier output untouched.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
