// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the kinds of chat entries.
package in.dragonbra.javasteam.enums;

public enum EChatEntryType { Invalid, ChatMsg, Typing }
