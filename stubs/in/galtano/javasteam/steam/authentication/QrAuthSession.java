// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): a QR login session (the stand-in network starts none).
package in.galtano.javasteam.steam.authentication;

public class QrAuthSession {
    private final String challengeUrl;

    public QrAuthSession(String challengeUrl) {
        this.challengeUrl = challengeUrl;
    }

    public String getChallengeUrl() {
        return challengeUrl;
    }
}
