// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): Steam's sign-in service, answered by LocalSteamNetwork. A
// name and password it knows start a credentials session; anything else is refused as
// InvalidPassword. A QR session waits for the network to hear that a device approved its code.
package in.dragonbra.javasteam.steam.authentication;

import in.dragonbra.javasteam.enums.EResult;
import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import in.dragonbra.javasteam.steam.steamclient.SteamClient;
import java.util.concurrent.CompletableFuture;

public class SteamAuthentication {
    public SteamAuthentication(SteamClient client) {
    }

    public CompletableFuture<CredentialsAuthSession> beginAuthSessionViaCredentials(AuthSessionDetails details) {
        LocalSteamNetwork.Account account = LocalSteamNetwork.account(details.username);
        if (account == null || account.password == null || !account.password.equals(details.password)) {
            return CompletableFuture.failedFuture(new AuthenticationException("Invalid password", EResult.InvalidPassword));
        }
        return CompletableFuture.completedFuture(new CredentialsAuthSession(details, account));
    }

    public CompletableFuture<QrAuthSession> beginAuthSessionViaQR(AuthSessionDetails details) {
        String challengeUrl = "https://s.team/q/1/" + java.util.UUID.randomUUID().toString().replace("-", "");
        return CompletableFuture.completedFuture(new QrAuthSession(challengeUrl, LocalSteamNetwork.awaitQrApproval(challengeUrl)));
    }
}
