/*
 * Value object holding a privacy context with a fixed EVENT_OVERRIDE origin mode, so equality,
 * hashing and text form all vary only with the context.
 */
package unnamed;

public final class ComplianceData extends ComplianceInfo {
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        super();
        EventOverrideMode originType = EventOverrideMode.EVENT_OVERRIDE;
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ComplianceInfo) {
                ComplianceData ed = (ComplianceData) (ComplianceInfo) obj;

                // The mode is the same constant for every instance, so this context comparison
                // decides the result.
                if (this.privacyContext.equals(ed.privacyContext)) {

                    EventOverrideMode event = EventOverrideMode.EVENT_OVERRIDE;
                    if (event.equals(event)) return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash with the multiplier 1000003 and XORs in the constant mode hash,
        // so equal contexts give equal hashes.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ EventOverrideMode.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {

        EventOverrideMode mode = EventOverrideMode.EVENT_OVERRIDE;
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + mode + "}";
    }
}
