/*
 * Reshapes multi-line strings. joinLines maps elements of the input through a prefix function and
 * joins them with newlines, trimIndent removes the smallest common leading whitespace, and
 * trimMargin strips whitespace up to a "|" marker. Both trims split the input into lines, drop a
 * blank first or last line, and rejoin the result with "\n" into a builder sized to the input
 * length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringIndents extends PatternUtils {
    /**
     * Wraps str in an iterable adapter, transforms each element with a function built from str2,
     * and joins the results with "\n".
     */
    public static String joinLines(String str, String str2) {
        IterableAdapter lines = new IterableAdapter(str, 5);
        PrefixFunction prefixFunction = new PrefixFunction(str2, 6);
        return SequenceUtils.joinToString(new TransformingIterable(lines, prefixFunction), "\n", null, 62);
    }

    public static String trimIndent(String str) {
        List listLines = StringUtils.splitLines(str);
        ArrayList arrayList = new ArrayList();
        // Blank lines are left out of the indent measure, so an empty line never forces the
        // minimum to zero.
        for (Object obj : listLines) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizer.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str2 = (String) it.next();
            int i = 0;
            // Counts leading whitespace characters up to the first character that is not
            // whitespace.
            while (true) {
                if (i >= str2.length()) {
                    i = -1;
                    break;
                }
                if (!ContextOps.isWhitespace(str2.charAt(i))) {
                    break;
                }
                i++;
            }
            if (i == -1) {
                i = str2.length();
            }
            arrayList2.add(Integer.valueOf(i));
        }
        // With no non-blank lines the minimum is null and the indent becomes 0; lines indented by
        // 4 and 2 give an indent of 2.
        Integer num = (Integer) CollectionUtils.minOrNull(arrayList2);
        int iIntValue = num != null ? num.intValue() : 0;
        int length = str.length();
        listLines.size();
        int lastIndex = listLines.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        int i2 = 0;
        for (Object obj2 : listLines) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) obj2;
            String trimmed = null;
            // The first and last lines are dropped only when they are blank, and blank lines in
            // between are kept. Each kept line loses min(indent, its length) leading characters,
            // so with indent 2 "    x" becomes "  x" and a one-space blank line becomes empty.
            if ((i2 != 0 && i2 != lastIndex) || !StringUtils.isBlank(str3)) {
                str3.getClass();
                if (iIntValue < 0) {
                    CoroutineErrors.failArgument(TextJoiner.surround(iIntValue, "Requested character count ", " is less than zero."));
                    return null;
                }
                int length2 = str3.length();
                if (iIntValue <= length2) {
                    length2 = iIntValue;
                }
                trimmed = str3.substring(length2);
            }
            if (trimmed != null) {
                arrayList3.add(trimmed);
            }
            i2 = i3;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionUtils.joinTo(arrayList3, sb, "\n", null, null, null, 124);
        return sb.toString();
    }

    public static String trimMargin(String str) {
        if (StringUtils.isBlank("|")) {
            CoroutineErrors.failRequireNonBlank("marginPrefix must be non-blank string.");
            return null;
        }
        List listLines = StringUtils.splitLines(str);
        int length = str.length();
        listLines.size();
        int lastIndex = listLines.size() - 1;
        ArrayList arrayList = new ArrayList();
        Iterator it = listLines.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) next;
            // Uses the same rule for a blank first or last line as trimIndent. A kept line whose
            // first character after leading whitespace is "|" loses both the whitespace and the
            // marker, so "  |abc" becomes "abc", while "  abc" is left unchanged.
            if ((i != 0 && i != lastIndex) || !StringUtils.isBlank(str2)) {
                int length2 = str2.length();
                int i3 = 0;
                while (true) {
                    // An all-whitespace line ends with i3 = -1 and is kept unchanged.
                    if (i3 >= length2) {
                        i3 = -1;
                        break;
                    }
                    if (!ContextOps.isWhitespace(str2.charAt(i3))) {
                        break;
                    }
                    i3++;
                }
                String stripped;
                if (i3 == -1 || !StringMatching.startsWithAt(i3, str2, "|", false)) {
                    stripped = null;
                } else {
                    stripped = str2.substring("|".length() + i3);
                }
                if (stripped != null) {
                    str2 = stripped;
                }
            } else {
                str2 = null;
            }
            if (str2 != null) {
                arrayList.add(str2);
            }
            i = i2;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionUtils.joinTo(arrayList, sb, "\n", null, null, null, 124);
        return sb.toString();
    }
}
