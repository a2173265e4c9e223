/*
 * Runs one of three composable bodies again, with the captured menuState and change flags. The
 * variant chooses the cast for content: 0 is AccountMenuBody$1, 1 is AccountMenuBody$2, and any
 * other value is AccountsWiring$1. If content does not match the variant's type, the cast throws
 * ClassCastException.
 */
package com.k2.consolelauncher.settings.presentation.accounts;

import unnamed.a55;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Re-invokes one of the account menu composable bodies with its captured
// callback; variant selects which body the content object is.
public final class AccountsComposableWrapper implements Function2 {
    public final int variant;
    public final Object content;
    public final Function0 menuState;
    public final int changedFlags;

    /**
     * The constructor takes variant as its last parameter, but the field is stored first; callers
     * must pass arguments in the parameter order.
     */
    public AccountsComposableWrapper(Object content, Function0 menuState, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.menuState = menuState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Function0 menuState = this.menuState;
        Object content = this.content;
        switch (variant) {
            case 0:
                {
                    AccountMenuContentKt$AccountMenuBody$1 body = (AccountMenuContentKt$AccountMenuBody$1) content;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    body.instance(menuState, composer, a55.D(changedFlags | 1));
                    return unit;
                }
            case 1:
                {
                    AccountMenuContentKt$AccountMenuBody$2 body = (AccountMenuContentKt$AccountMenuBody$2) content;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    body.instance(menuState, composer, a55.D(changedFlags | 1));
                    return unit;
                }
            default:
                {
                    AccountsWiring$1 body = (AccountsWiring$1) content;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    body.instance(menuState, composer, a55.D(changedFlags | 1));
                    return unit;
                }
        }
    }
}
