// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): a persona's online state.
package in.dragonbra.javasteam.enums;

public enum EPersonaState { Offline, Online, Busy, Away, Snooze, LookingToTrade, LookingToPlay, Invisible }
