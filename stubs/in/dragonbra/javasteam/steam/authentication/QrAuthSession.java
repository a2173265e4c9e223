// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a QR sign-in session. Its challenge URL is the code to scan;
// the sign-in ends when a device signed in to an account approves it (LocalSteamNetwork.approveQr,
// as Steam's mobile app does), with that account's refresh token.
package in.dragonbra.javasteam.steam.authentication;

import in.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork;
import java.util.concurrent.CompletableFuture;

public class QrAuthSession {
    private final String challengeUrl;
    private final CompletableFuture<String> approval;
    private IChallengeUrlChanged challengeUrlChanged;

    public QrAuthSession(String challengeUrl) {
        this(challengeUrl, new CompletableFuture<>());
    }

    QrAuthSession(String challengeUrl, CompletableFuture<String> approval) {
        this.challengeUrl = challengeUrl;
        this.approval = approval;
    }

    public String getChallengeUrl() {
        return challengeUrl;
    }

    public IChallengeUrlChanged getChallengeUrlChanged() {
        return challengeUrlChanged;
    }

    public void setChallengeUrlChanged(IChallengeUrlChanged challengeUrlChanged) {
        this.challengeUrlChanged = challengeUrlChanged;
    }

    public CompletableFuture<AuthPollResult> pollingWaitForResult() {
        return approval.thenApply(accountName -> new AuthPollResult(accountName, LocalSteamNetwork.account(accountName).refreshToken));
    }
}
