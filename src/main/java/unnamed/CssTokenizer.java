/*
 * Splits CSS-style bytes from a ParsableByteArray into tokens. nextToken skips whitespace and
 * block comments, then returns a run of identifier characters, a single other character, or null
 * at end of input. Progress is kept in the input object, and the StringBuilder is cleared and
 * reused for each identifier.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
  public static final Pattern voicePattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
  public static final Pattern fontSizePattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
  public final ParsableByteArray reader = new ParsableByteArray();
  public final StringBuilder builder = new StringBuilder();

  public static String nextToken(ParsableByteArray input, StringBuilder output) {
    skipWhitespaceAndComments(input);
    if (input.a() == 0) {
      return null;
    }
    String identifier = parseIdentifier(input, output);
    if (!identifier.isEmpty()) {
      return identifier;
    }
    // Not an identifier: the token is a single character.
    return "" + (char) input.z();
  }

  /** Skips whitespace and block comments. */
  public static void skipWhitespaceAndComments(ParsableByteArray input) {
    boolean skipping = true;
    while (input.a() > 0 && skipping) {
      int position = input.b;
      byte[] bArr = input.a;
      byte first = bArr[position];
      char c = (char) first;
      if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
        input.N(1);
        continue;
      }
      int limit = input.c;
      int commentStart = position + 2;
      // 47 and 42 are '/' and '*'. At least two bytes must remain before a comment can start.
      if (commentStart <= limit && first == 47 && bArr[position + 1] == 42) {
        while (commentStart + 1 < limit) {
          int j2 = commentStart + 1;
          if ((((char) bArr[commentStart]) == '*') && ((char) bArr[j2]) == '/') {
            commentStart += 2;
            limit = commentStart;
          } else {
            commentStart = j2;
          }
        }
        input.N(limit - input.b);
        continue;
      }
      skipping = false;
    }
  }

  public static String parseIdentifier(ParsableByteArray input, StringBuilder output) {
    output.setLength(0);
    int position = input.b;
    int limit = input.c;
    boolean identifierTerminated = false;
    while (position < limit && !identifierTerminated) {
      char nextChar = (char) input.a[position];
      identifierTerminated =
          (nextChar < 'A' || nextChar > 'Z')
              && (nextChar < 'a' || nextChar > 'z')
              && (nextChar < '0' || nextChar > '9')
              && nextChar != '#'
              && nextChar != '-'
              && nextChar != '.'
              && nextChar != '_';

      if (!identifierTerminated) {
        position++;
        output.append(nextChar);
      }
    }
    // An empty identifier consumes nothing, which leaves nextToken to take a single character
    // instead.
    input.N(position - input.b);
    return output.toString();
  }
}
