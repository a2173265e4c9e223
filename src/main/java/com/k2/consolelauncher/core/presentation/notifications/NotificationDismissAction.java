/*
 * Callback whose kind selects one of two notification list actions. Kind 0 handles a row's focus
 * change and records whether that row has focus, under the row item's key. Any other kind handles
 * a dismissed key: it rebuilds the retained shown entries without the matching ones, then
 * increments an integer state so that readers of it see the change.
 */
package com.k2.consolelauncher.core.presentation.notifications;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.IntStateImpl;
import androidx.compose.runtime.MutableIntState;
import unnamed.Objects2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NotificationDismissAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public NotificationDismissAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    RowFocus rowFocus = (RowFocus) target;
                    NotificationEntry entry = (NotificationEntry) payload;
                    boolean hasFocus = (Boolean) p;
                    float rowSpacing = NotificationListKt.rowSpacing;
                    // The cast requires kind 0 to be built with a Row entry, as
                    // NotificationRowContent does.
                    rowFocus.updateFocus(((NotificationEntry.Row) entry).item.key, hasFocus);
                    return unit;
                }
            default:
                {
                    RetainedEntries retainedEntries = (RetainedEntries) target;
                    MutableIntState entriesRevision = (MutableIntState) payload;
                    String key = (String) p;
                    float rowSpacing = NotificationListKt.rowSpacing;
                    // Keeps only the entries whose first key differs from the dismissed one.
                    Iterable shownEntries = retainedEntries.shownEntries;
                    ArrayList destination = new ArrayList<>();
                    for (Object element : shownEntries) {
                        // Only each entry's first key is compared. For example, an entry with keys
                        // [a, b] stays shown when the dismissed key is b.
                        if (!Objects2.areEqual((String) CollectionUtils.firstOrNull(((ShownEntry) element).entry.getKeys()), key)) {
                            destination.add(element);
                        }
                    }
                    // The field receives a new list; the old list object is not modified.
                    retainedEntries.shownEntries = destination;
                    IntStateImpl revision = (IntStateImpl) entriesRevision;
                    // The revision goes up by one, for example from 4 to 5, which is the state
                    // change observers react to.
                    revision.setIntValue(revision.getIntValue() + 1);
                    return unit;
                }
        }
    }
}
