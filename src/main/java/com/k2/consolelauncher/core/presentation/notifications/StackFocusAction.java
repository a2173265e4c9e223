/*
 * Focus-change callback for stack controls. It reports focus to RowFocus under a key built from
 * the package name, with the kind choosing the prefix: 0 gives "stack:" for the card, 1 gives
 * "stackDismiss:" for its dismiss control, and any other value gives "stackLess:" for the less
 * control.
 */
package com.k2.consolelauncher.core.presentation.notifications;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StackFocusAction implements Function1 {
    public final int kind;
    public final RowFocus focus;
    public final String packageName;

    public StackFocusAction(RowFocus focus, String packageName, int kind) {
        this.kind = kind;
        this.focus = focus;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String packageName = this.packageName;
        RowFocus rowFocus = this.focus;
        // The argument must be a Boolean focus flag; any other type fails the cast.
        boolean hasFocus = (Boolean) p;
        switch (kind) {
            case 0:
                {
                    float rowSpacing = NotificationListKt.rowSpacing;
                    // These keys must equal the strings NotificationRowContent passes to
                    // rowStateFor, or tracked focus and requesters would refer to different
                    // entries.
                    rowFocus.updateFocus("stack:".concat(packageName), hasFocus);
                    return unit;
                }
            case 1:
                {
                    float rowSpacing = NotificationListKt.rowSpacing;
                    rowFocus.updateFocus("stackDismiss:".concat(packageName), hasFocus);
                    return unit;
                }
            default:
                {
                    float rowSpacing = NotificationListKt.rowSpacing;
                    rowFocus.updateFocus("stackLess:".concat(packageName), hasFocus);
                    return unit;
                }
        }
    }
}
