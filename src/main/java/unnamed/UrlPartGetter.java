/*
 * Extracts one part of the endpoint's cacheKey string on each call, chosen by kind. Kinds 0, 1 and
 * the default give the query, path and fragment; kinds 2 and 3 read spans after the scheme prefix
 * when the user or path field is set. A missing separator gives an empty string, and a null user
 * or path field gives null.
 */
package unnamed;

public final class UrlPartGetter implements NullaryInvokable {
    public final int kind;
    public final ServerEndpoint uri;

    public UrlPartGetter(ServerEndpoint serverEndpoint, int kind) {
        this.kind = kind;
        this.uri = serverEndpoint;
    }

    @Override
    public final Object invoke() {
        String str = "";
        int kind = this.kind;
        ServerEndpoint serverEndpoint = this.uri;
        switch (kind) {
            case 0: {
                // Text between '?' and '#'
                String url = serverEndpoint.cacheKey;
                int start = StringUtils.indexOfChar((char) 63, 0, 6, url) + 1;
                if (start != 0) {
                    int end = StringUtils.indexOfChar((char) 35, start, 4, url);
                    return end == -1 ? url.substring(start) : url.substring(start, end);
                }
                break;
            }
            case 1: {
                // Text from the first '/' after "scheme://" up to '?' or '#'
                String url = serverEndpoint.cacheKey;
                int start = StringUtils.indexOfChar((char) 47, serverEndpoint.resolvedParent.scheme.length() + 3, 4, url);
                if (start != -1) {
                    int end = StringUtils.indexOfAny(url, new char[]{'?', '#'}, start, false);
                    return end == -1 ? url.substring(start) : url.substring(start, end);
                }
                break;
            }
            case 2: {
                String url = serverEndpoint.cacheKey;
                String user = serverEndpoint.user;
                if (user == null) {
                    return null;
                }
                // An empty user returns "" without scanning; otherwise the text runs from after
                // the scheme prefix to the first ':' or '@'.
                if (user.length() == 0) {
                    return str;
                }
                int start = serverEndpoint.resolvedParent.scheme.length() + 3;
                return url.substring(start, StringUtils.indexOfAny(url, new char[]{':', '@'}, start, false));
            }
            case 3: {
                String url = serverEndpoint.cacheKey;
                String path = serverEndpoint.path;
                if (path == null) {
                    return null;
                }
                if (path.length() == 0) {
                    return str;
                }
                // Takes the text from just past the first (char) 58 after the scheme prefix up to
                // the first (char) 64 in the whole string.
                return url.substring(StringUtils.indexOfChar((char) 58, serverEndpoint.resolvedParent.scheme.length() + 3, 4, url) + 1, StringUtils.indexOfChar((char) 64, 0, 6, url));
            }
            default: {
                String url = serverEndpoint.cacheKey;
                // No (char) 35 gives start 0 and an empty string; otherwise everything after that
                // character is returned.
                int start = StringUtils.indexOfChar((char) 35, 0, 6, url) + 1;
                return start != 0 ? url.substring(start) : str;
            }
        }
        // Reached only from kinds 0 and 1 when their separator is missing.
        return str;
    }
}
