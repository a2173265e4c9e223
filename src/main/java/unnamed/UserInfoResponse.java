/*
 * Serializable pair of a response header and a user info payload, with value equality.
 */
package unnamed;

@SerialType
public final class UserInfoResponse {
   public static final UserInfoResponseCompanion Companion = new UserInfoResponseCompanion();
   public final ResponseHeader header;
   public final UserInfoData response;

   public UserInfoResponse(int seenFields, ResponseHeader header, UserInfoData response) {
      // Deserialization constructor. seenFields is a bitmask of the fields that were read, and
      // both low bits must be set; otherwise the mask and descriptor go to throwMissingFields.
      if (3 != (seenFields & 3)) {
         SerializationChecks.throwMissingFields(seenFields, 3, UserInfoResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.header = header;
      this.response = response;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfoResponse)) {
         return false;
      } else {
         UserInfoResponse that = (UserInfoResponse)other;
         if (!Objects2.areEqual(this.header, that.header)) {
            return false;
         } else {
            return Objects2.areEqual(this.response, that.response);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash combines the header with the payload's data field, not the payload object itself,
      // using multiplier 31.
      int hash = this.header.hashCode() * 31;
      return this.response.data.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "UserInfoResponse(header=" + this.header + ", response=" + this.response + ")";
   }
}
