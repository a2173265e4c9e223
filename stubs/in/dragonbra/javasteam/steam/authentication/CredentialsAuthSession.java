// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a username + password sign-in the local network accepted.
// When the account has a Steam Guard e-mail code, the session asks the authenticator for it until
// the right one comes, then answers with the account's refresh token.
package in.dragonbra.javasteam.steam.authentication;

import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class CredentialsAuthSession {
    private final AuthSessionDetails details;
    private final LocalSteamNetwork.Account account;

    CredentialsAuthSession(AuthSessionDetails details, LocalSteamNetwork.Account account) {
        this.details = details;
        this.account = account;
    }

    public CompletableFuture<AuthPollResult> pollingWaitForResult() {
        return CompletableFuture.supplyAsync(() -> {
            boolean wrongCode = false;
            while (account.guardCode != null) {
                String code;
                try {
                    code = details.authenticator.getEmailCode(account.guardEmail, wrongCode).get();
                } catch (Exception e) {
                    throw new CompletionException(e);
                }
                if (account.guardCode.equals(code)) break;
                wrongCode = true;
            }
            return new AuthPollResult(details.username, account.refreshToken);
        });
    }
}
