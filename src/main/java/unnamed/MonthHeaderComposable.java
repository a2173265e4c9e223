/*
 * Composes one page of a month pager. The page number is added in months to a base month, and a
 * box layout node is emitted with the pair's range as its modifier. The month page content is
 * composed inside that node with the captured state and callbacks. The code follows the composer's
 * change protocol: it builds a dirty mask from both arguments and skips the whole group when they
 * are known to be unchanged.
 */
package unnamed;

import java.time.Instant;
import java.util.Locale;

public final class MonthHeaderComposable implements ComposableFunction4 {
    public final SectionParams formatter;
    public final CalendarDate month;
    public final UnaryCallback colorScheme;
    public final DateRange dateRange;
    public final Long selectedDate;
    public final EventStoreType eventStore;
    public final FilterStateType filterState;
    public final ThemeColors3 sortState;
    public final ListenerType listener;
    public final ClockType clock;
    public final NullaryCallback onClick;

    public MonthHeaderComposable(SectionParams formatter, CalendarDate month, UnaryCallback colorScheme,
            DateRange dateRange, Long selectedDate, EventStoreType eventStore, FilterStateType filterState,
            ThemeColors3 sortState, ListenerType listener, ClockType clock, NullaryCallback onClick) {
        this.formatter = formatter;
        this.month = month;
        this.colorScheme = colorScheme;
        this.dateRange = dateRange;
        this.selectedDate = selectedDate;
        this.eventStore = eventStore;
        this.filterState = filterState;
        this.sortState = sortState;
        this.listener = listener;
        this.clock = clock;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object pairArg, Object pageArg, Object composerArg, Object changedArg) {
        RangePair pair = (RangePair) pairArg;
        int page = (Integer) pageArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        int dirty;
        // When the caller leaves the pair's bits unset, the composer compares the pair, adding 4
        // for changed or 2 for unchanged. The page uses 32 and 16 in the same way.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(pair) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(page) ? 32 : 16;
        }
        // The group is skipped only when the masked bits equal 146: pair unchanged (2), page
        // unchanged (16), bit 128 set and the low bit clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SectionParams formatter = this.formatter;
            CalendarDate shownMonth = month;
            // Page 0 shows the base month as it is. Page 3, for example, shows the month three
            // months later, converted in the formatter's zone.
            if (page > 0) {
                shownMonth = formatter.toMonth(Instant.ofEpochMilli(shownMonth.epochMillis)
                        .atZone(SectionParams.ZONE).toLocalDate().plusMonths(page));
            }
            RangeSpec range = pair.first;
            RangeModifier rangeModifier = new RangeModifier(range);
            MeasurePolicyType policy = BoxLayout.measurePolicy(Alignments.DEFAULT_ALIGNMENT, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier modifier = ModifierMaterializer.materialize(composer, rangeModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // A new node is created while the composer is inserting, and the existing one is
            // reused otherwise. The measure policy, local map, compound hash and modifier are then
            // set on it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, hashValue);
            NodeUpdater.apply(NodeSetters.APPLY_HASH, composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier);
            long rangeMillis = dateRange.epochMillis;
            Locale locale = formatter.locale;
            MonthComposables.monthPage(shownMonth, colorScheme, rangeMillis, selectedDate, eventStore, filterState,
                    sortState, locale, listener, clock, onClick, composer, 221184);
            // Closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
