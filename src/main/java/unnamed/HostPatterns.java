/*
 * Holds a single host matcher compiled once in the static initializer. The recipe is assembled
 * from digit, range, literal, repeat, sequence and union parts, turned into a pattern string and
 * wrapped in a HostMatcher.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Builds the host matcher: a dotted run of four digit groups, or a bracketed literal of hex digits and colons. */
public abstract class HostPatterns {
    public static final HostMatcher HOST_PATTERN;

    static {
        DigitPattern digits = new DigitPattern();
        // Each step appends another repeated digit group and a dot to the previous sequence.
        // thirdPart therefore ends after three groups, and dottedHost adds the fourth group with
        // no trailing dot.
        SequencePattern firstPart = PatternUtils.sequence(new RepeatPattern(digits), new LiteralPattern("."));
        DigitPattern digits1 = new DigitPattern();
        SequencePattern secondPart =
            PatternUtils.sequence(PatternUtils.sequence(firstPart, new RepeatPattern(digits1)), new LiteralPattern("."));
        DigitPattern digits2 = new DigitPattern();
        SequencePattern thirdPart =
            PatternUtils.sequence(PatternUtils.sequence(secondPart, new RepeatPattern(digits2)), new LiteralPattern("."));
        DigitPattern digits3 = new DigitPattern();
        SequencePattern dottedHost = PatternUtils.sequence(thirdPart, new RepeatPattern(digits3));

        // Matches any of 0-9, A-F, a-f or a colon.
        AlternativePattern hexChar =
            PatternUtils.union(
                PatternUtils.union(
                    PatternUtils.union(new DigitPattern(), new CharRangePattern('A', 'F')),
                        new CharRangePattern('a', 'f')),
                    new LiteralPattern(":"));
        RepeatPattern hexChars = new RepeatPattern(hexChar);

        AlternativePattern recipe =
            PatternUtils.union(dottedHost, PatternUtils.sequence(PatternUtils.sequence(new LiteralPattern("["), hexChars), new LiteralPattern("]")));

        LinkedHashMap map = new LinkedHashMap<>();
        // The compiled recipe's pattern string feeds the filter, and the map starts empty.
        String pattern = CertificateUtils.compile(recipe, 1, false).pattern;
        HOST_PATTERN = new HostMatcher(29, new ErrorBodyFilter(pattern), map);
    }
}
