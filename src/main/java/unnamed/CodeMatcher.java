/*
 * Wraps the entries built from a rule list and reports whether any enabled rule's layout carries a
 * given integer code. Equality and hashing both use those entries, so two matchers with equal
 * rules compare equal.
 */
package unnamed;

public final class CodeMatcher {
    public static final CodeMatcher DEFAULT;
    public final IndexEntry rules;

    static {
        IndexEntrySupport support = IndexEntry.SUPPORT;
        DEFAULT = new CodeMatcher(RuleList.EMPTY);
        FieldKeys.forIndex(0);
    }

    public CodeMatcher(RuleList ruleList) {
        this.rules = IndexEntry.copyOf(ruleList);
    }

    /**
     * A rule matches only when at least one flag in its expanded array is true and its layout code
     * equals code. For example, flags {false, true} with layout code 7 make matchesCode(7) true. A
     * rule whose flags are all false is skipped, whatever its code.
     */
    public final boolean matchesCode(int code) {
        IndexEntry indexEntry = this.rules;
        int size = indexEntry.size();
        for (int i = 0; i < size; i++) {
            SpanSelection spanSelection = (SpanSelection) indexEntry.get(i);
            boolean[] validBits = spanSelection.expanded;
            for (boolean z : validBits) {
                if (z) {
                    if (spanSelection.layout.code == code) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses exact class comparison, not instanceof.
        if (other == null || CodeMatcher.class != other.getClass()) {
            return false;
        }
        return this.rules.equals(((CodeMatcher) other).rules);
    }

    @Override
    public final int hashCode() {
        return this.rules.hashCode();
    }
}
