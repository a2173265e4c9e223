// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): told when a QR login's challenge URL changes.
package in.dragonbra.javasteam.steam.authentication;

public interface IChallengeUrlChanged {
    void onChanged(QrAuthSession qrAuthSession);
}
