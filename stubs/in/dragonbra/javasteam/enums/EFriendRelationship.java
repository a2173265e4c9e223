// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): how a contact relates to the account.
package in.dragonbra.javasteam.enums;

public enum EFriendRelationship { None, Blocked, RequestRecipient, Friend, RequestInitiator }
