/*
 * Wrapper that calls the render method of one of four account page lambdas with the stored content
 * function and flags. Branch selects the class that target is cast to: 0 is AccountPaneContent$1,
 * 1 is AccountPaneContent$2, 2 is AccountsFlatContent$1, and any other value is
 * AccountsFlatContent$2. All four cases ignore the incoming Integer and pass a55.D(flags | 1)
 * instead.
 */
package com.k2.consolelauncher.settings.presentation.pages;

import unnamed.a55;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AccountPaneContentWrapper implements Function2 {
    public final int branch;
    /**
     * The runtime class of target must match branch, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;
    public final Function0 content;
    public final int flags;

    /**
     * The constructor takes branch last, unlike the field order, so callers must pass it as the
     * fourth argument.
     */
    public AccountPaneContentWrapper(Object target, Function0 content, int flags, int branch) {
        this.branch = branch;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Object obj4 = this.target;
        Function0 function0 = this.content;
        // OR-ing in 1 sets the lowest bit before a55.D. For example, flags 6 becomes 7, while
        // flags 7 stays 7.
        int i = this.flags;
        switch (this.branch) {
            case 0:
                AccountsPageKt$AccountPaneContent$1 accountsPageKt$AccountPaneContent$1 = (AccountsPageKt$AccountPaneContent$1) obj4;
                Composer composer = (Composer) obj;
                // This unboxing only checks that the argument is an Integer; its value never
                // reaches render.
                int intValue = ((Integer) obj2).intValue();
                accountsPageKt$AccountPaneContent$1.render(function0, composer, a55.D(i | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 1:
                AccountsPageKt$AccountPaneContent$2 accountsPageKt$AccountPaneContent$2 = (AccountsPageKt$AccountPaneContent$2) obj4;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                accountsPageKt$AccountPaneContent$2.render(function0, composer2, a55.D(i | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 2:
                AccountsPageKt$AccountsFlatContent$1 accountsPageKt$AccountsFlatContent$1 = (AccountsPageKt$AccountsFlatContent$1) obj4;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                accountsPageKt$AccountsFlatContent$1.render(function0, composer3, a55.D(i | 1));
                obj3 = Unit.INSTANCE;
                break;
            // Every branch outside 0 to 2, including negative values, lands here.
            default:
                AccountsPageKt$AccountsFlatContent$2 accountsPageKt$AccountsFlatContent$2 = (AccountsPageKt$AccountsFlatContent$2) obj4;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                accountsPageKt$AccountsFlatContent$2.render(function0, composer4, a55.D(i | 1));
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }
}
