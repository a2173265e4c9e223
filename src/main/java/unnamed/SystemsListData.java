/*
 * Data holder with an optional user and a required systems list, built by a deserialization
 * constructor that checks a bit mask of seen fields. Equality compares both fields through
 * Objects2.areEqual, and hashing treats a null user as 0.
 */
package unnamed;

import java.util.List;

@TargetType
public final class SystemsListData {

    public static final SystemsListDataCompanion Companion = new SystemsListDataCompanion();

    /**
     * Per-field serializers in field order: none for user, and a lazily created one for systems
     * made from SerializerProvider(6).
     */
    public static final LazyValue[] childSerializers;

    public final UserInfo user;

    public final List systems;

    static {
        SerializerProvider provider = new SerializerProvider(6);
        childSerializers = new LazyValue[]{
                null,
                LazyFactory.lazyOf(LazyMode.PUBLICATION, provider),
        };
    }

    public SystemsListData(
            int seen1,
            UserInfo user,
            List systems
    ) {
        // Bit 2 marks systems as seen; without it, the missing-field helper gets mask 2 and the
        // descriptor, and the throw null after it keeps the branch from completing normally.
        if (2 != (seen1 & 2)) {
            final int mask = 2;
            final EnumDescriptor descriptor = SystemsListDataSerializer.INSTANCE.getDescriptor();
            CertificateUtils.throwMissingFieldException(seen1, mask, descriptor);
            throw null;
        } else {
            // Bit 1 marks user as seen; when it is clear, user is set to null whatever argument
            // was passed, so seen1 = 2 gives a null user.
            if ((seen1 & 1) == 0) {
                this.user = null;
            } else {
                this.user = user;
            }

            this.systems = systems;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SystemsListData)) {
            return false;
        } else {
            SystemsListData that = (SystemsListData) other;
            if (!Objects2.areEqual(this.user, that.user)) {
                return false;
            } else {
                return Objects2.areEqual(this.systems, that.systems);
            }
        }
    }

    @Override
    public int hashCode() {
        UserInfo user = this.user;
        int result = (user == null ? 0 : user.hashCode()) * 31;
        return this.systems.hashCode() + result;
    }

    @Override
    public String toString() {
        return "SystemsListData(user=" + this.user + ", systems=" + this.systems + ")";
    }
}
