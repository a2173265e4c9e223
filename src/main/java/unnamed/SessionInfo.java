/*
 * Immutable session record holding ids, a session index, an event timestamp, a collection status,
 * and installation and token strings. It provides value-based equals, hashCode and toString over
 * all seven fields.
 */
package unnamed;

public final class SessionInfo {
   public final String sessionId;
   public final String firstSessionId;
   public final int sessionIndex;
   public final long eventTimestampUs;
   public final CollectionStatus dataCollectionStatus;
   public final String firebaseInstallationId;
   public final String firebaseAuthenticationToken;

   public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, CollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
      // sessionId, firstSessionId and the token go through HashMixer.requireAll before any field
      // is assigned; the other values are stored as given.
      HashMixer.requireAll(sessionId, firstSessionId, firebaseAuthenticationToken);
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.eventTimestampUs = eventTimestampUs;
      this.dataCollectionStatus = dataCollectionStatus;
      this.firebaseInstallationId = firebaseInstallationId;
      this.firebaseAuthenticationToken = firebaseAuthenticationToken;
   }

   @Override
   public final boolean equals(Object o) {
      // An identical reference returns true at once. Otherwise the other object must be a
      // SessionInfo whose seven fields all match, with the int and long fields compared by ==.
      if (this != o) {
         if (o instanceof SessionInfo) {
            SessionInfo other = (SessionInfo)o;
            // dataCollectionStatus and firebaseInstallationId may be null, so they are compared
            // null-safely like the other fields.
            if (Objects2.areEqual(this.sessionId, other.sessionId) && Objects2.areEqual(this.firstSessionId, other.firstSessionId) && this.sessionIndex == other.sessionIndex && this.eventTimestampUs == other.eventTimestampUs && Objects2.areEqual(this.dataCollectionStatus, other.dataCollectionStatus) && Objects2.areEqual(this.firebaseInstallationId, other.firebaseInstallationId) && Objects2.areEqual(this.firebaseAuthenticationToken, other.firebaseAuthenticationToken)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order through 31-based helpers, and sessionId's hashCode
      // is called directly.
      int hash = ComposerErrors.hashString(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
      int withIndex = HashUtils.hashInt(this.sessionIndex, hash, 31);
      int withTimestamp = HashUtils.hashLong(this.eventTimestampUs, withIndex, 31);
      // A null dataCollectionStatus contributes 0 instead of calling hashCode.
      int withInstallation = ComposerErrors.hashString(((this.dataCollectionStatus != null ? this.dataCollectionStatus.hashCode() : 0) + withTimestamp) * 31, 31, this.firebaseInstallationId);
      // The token's hash is added last, with no further scaling.
      return this.firebaseAuthenticationToken.hashCode() + withInstallation;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("SessionInfo(sessionId=")).append(this.sessionId).append(", firstSessionId=").append(this.firstSessionId).append(", sessionIndex=").append(this.sessionIndex).append(", eventTimestampUs=").append(this.eventTimestampUs).append(", dataCollectionStatus=").append(this.dataCollectionStatus).append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken=");
      // The token and the closing ')' are appended by SharedHelpers.appendCharAndGet, which
      // returns the finished string.
      return SharedHelpers.appendCharAndGet(builder, this.firebaseAuthenticationToken, ')');
   }
}
