/*
 * Value key that pairs an owner object with a long key, equal only when both parts match. Because
 * equals and hashCode dereference the owner directly, it must not be null.
 */
package unnamed;

public final class BackHandlerInfo extends HandlerKeyBase {
    public final long compositeKey;
    public final Object owner;

    public BackHandlerInfo(Object obj, long j) {
        this.owner = obj;
        this.compositeKey = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackHandlerInfo)) {
            return false;
        }
        BackHandlerInfo backHandlerInfo = (BackHandlerInfo) obj;
        // The owner is compared with equals rather than identity, so two distinct owners that are
        // equal still match.
        return this.owner.equals(backHandlerInfo.owner) && this.compositeKey == backHandlerInfo.compositeKey;
    }

    @Override
    public final int hashCode() {
        // Example: owner hash 1 and key 5 give 1 * 31 + 5 = 36.
        return Long.hashCode(this.compositeKey) + (this.owner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackHandlerInfo(owner=");
        sb.append(this.owner);
        sb.append(", compositeKey=");
        return StringBuilderUtils.appendAndClose(sb, this.compositeKey, ')');
    }
}
