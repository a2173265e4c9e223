/*
 * Holds an author's name, steam64 and avatar strings as an immutable value built from deserialized
 * fields. Equality, hashing and printing all use the same three fields.
 */
package unnamed;

@SerialMarker
public final class AuthorInfo {
    public static final AuthorInfoCompanion Companion = new AuthorInfoCompanion();
    public final String avatar;
    public final String name;
    public final String steam64;

    /**
     * seenMask has one bit per field, and the low three bits must all be set. For example, 5
     * (binary 101) gives 5 & 7 = 5, not 7, so the missing-fields helper is called.
     */
    public AuthorInfo(String name, int seenMask, String steam64, String avatar) {
        // All three fields are required.
        if (7 != (seenMask & 7)) {
            CertificateUtils.throwMissingFields(seenMask, 7, AuthorInfoSerializer.INSTANCE.getDescriptor());
            // The throw after the helper call means construction cannot continue past an
            // incomplete mask even if the helper returns.
            throw null;
        }
        this.name = name;
        this.steam64 = steam64;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorInfo)) {
            return false;
        }
        AuthorInfo authorInfo = (AuthorInfo) obj;
        // Two instances are equal only when name, steam64 and avatar all compare equal through
        // ValueUtils.areEqual.
        if (!ValueUtils.areEqual(this.name, authorInfo.name) || !ValueUtils.areEqual(this.steam64, authorInfo.steam64) || !ValueUtils.areEqual(this.avatar, authorInfo.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash draws on all three fields that equals compares, so equal instances hash alike.
        return this.avatar.hashCode() + ComposerErrors.mixHash(this.name.hashCode() * 31, 31, this.steam64);
    }

    @Override
    public final String toString() {
        // The output has the form Author(name=..., steam64=..., avatar=...).
        StringBuilder builder = Strings.builder("Author(name=", this.name, ", steam64=", this.steam64, ", avatar=");
        return Strings.finish(builder, this.avatar, ")");
    }
}
