/*
 * A no-argument action that, on each call, builds a new accounts-wiring coroutine block for the
 * captured view model and context. It passes that block with the captured scope to xx5.C and then
 * returns Unit.
 */
package com.k2.consolelauncher.settings.presentation.accounts;

import android.content.Context;

import com.k2.consolelauncher.settings.domain.AccountsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.xx5;

// Launches the accounts wiring coroutine for the view model and context in the
// captured coroutine scope.
public final class AccountsRefreshAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final AccountsViewModel viewModel;
    public final Context appContext;

    public AccountsRefreshAction(CoroutineScope coroutineScope, AccountsViewModel viewModel, Context appContext) {
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke() {
        // A fresh block is made on every invoke, so repeated calls each hand over their own block
        // rather than sharing one.
        AccountMenuContentKt$rememberAccountsWiring$actions$6$1$1 block = new AccountMenuContentKt$rememberAccountsWiring$actions$6$1$1(
                viewModel, appContext, null);
        xx5.C(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
