// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): how a login asks the user for Steam Guard approval or codes.
package `in`.dragonbra.javasteam.steam.authentication

import java.util.concurrent.CompletableFuture

interface IAuthenticator {
    /** A code from the authenticator app; [previousCodeWasIncorrect] when the last one failed. */
    fun getDeviceCode(previousCodeWasIncorrect: Boolean): CompletableFuture<String>

    /** A code sent to [email]; [previousCodeWasIncorrect] when the last one failed. */
    fun getEmailCode(email: String, previousCodeWasIncorrect: Boolean): CompletableFuture<String>

    /** Whether the user approved the login on a device; false falls back to a code. */
    fun acceptDeviceConfirmation(): CompletableFuture<Boolean>
}
