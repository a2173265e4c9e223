// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): posted when a friend's persona (name, state, game) changes.
package in.dragonbra.javasteam.steam.handlers.steamfriends.callback;

public class PersonaStateCallback {
}
