package unnamed;

/**
 * A no-argument function over a process holder. Index 0 returns the process name from the holder's
 * lazily computed process details. Any other index parses a certificate from the holder's source
 * on each call.
 */
public final class LazyValueGetter implements Function0 {
    public final int caseIndex;
    public final ProcessHolder owner;

    public LazyValueGetter(ProcessHolder owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        ProcessHolder processHolder = this.owner;
        switch (n) {
            case 0: {
                // Reading the lazy value here triggers its computation on first use.
                return ((ProcessDetails) processHolder.processLazy.getValue()).processName;
            }
            default: {
                // Parsing is repeated on every invoke; this getter caches nothing.
                return CertificateUtils.parseCertificate(processHolder.source);
            }
        }
    }
}
