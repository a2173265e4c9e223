// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the result codes the app reads.
package in.dragonbra.javasteam.enums;

public enum EResult { Invalid, OK, Fail, InvalidPassword, AccessDenied, Expired, Revoked, NotLoggedOn }
