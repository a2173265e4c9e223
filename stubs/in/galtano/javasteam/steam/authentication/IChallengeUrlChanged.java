// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): told when a QR login's challenge URL changes.
package in.galtano.javasteam.steam.authentication;

public interface IChallengeUrlChanged {
    void onChanged(QrAuthSession qrAuthSession);
}
