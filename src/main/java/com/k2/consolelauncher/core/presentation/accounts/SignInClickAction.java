/*
 * Click handler for signing in. When enabled, it sets the loading state, clears any earlier error
 * and then starts a coroutine in the given scope. That coroutine receives the credentials, both
 * callbacks, the authenticate function and all four state holders. When disabled, the call does
 * nothing but return Unit.
 */
package com.k2.consolelauncher.core.presentation.accounts;

import kotlin.jvm.functions.Function1;
import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SignInClickAction implements Function0 {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final MutableState isLoadingState;
    public final MutableState errorState;
    public final Function3 onSignedIn;
    public final Function3 onSignInFailed;
    public final Function1 authenticate;
    public final String username;
    public final String password;
    public final String email;
    public final String secret;
    public final MutableState usernameState;
    public final MutableState passwordState;

    @Override
    public final Object invoke() {
        // The enabled flag is fixed when the handler is built, so a disabled instance ignores
        // every invocation.
        if (enabled) {
            // Loading is set and the error cleared before the coroutine is started. The coroutine,
            // which gets these same two state holders, therefore begins with loading true and no
            // error shown.
            isLoadingState.setValue(Boolean.valueOf(true));
            errorState.setValue(null);
            CenterAlignment.asyncInScopeWithDefaults(scope, null, null, new AccountSignInDialogKt$AccountSignInDialog$signIn$1$1$1(onSignedIn, onSignInFailed, authenticate, username, password, email, secret, usernameState, passwordState, isLoadingState, errorState, null), 3);
        }
        return Unit.INSTANCE;
    }

    public SignInClickAction(boolean enabled, CoroutineScope scope, MutableState isLoadingState, MutableState errorState, Function3 onSignedIn, Function3 onSignInFailed, Function1 authenticate, String username, String password, String email, String secret, MutableState usernameState, MutableState passwordState) {
        this.enabled = enabled;
        this.scope = scope;
        this.isLoadingState = isLoadingState;
        this.errorState = errorState;
        this.onSignedIn = onSignedIn;
        this.onSignInFailed = onSignInFailed;
        this.authenticate = authenticate;
        this.username = username;
        this.password = password;
        this.email = email;
        this.secret = secret;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
    }
}
