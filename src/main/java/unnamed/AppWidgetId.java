/*
 * Value wrapper around an int widget id with equality and hashing based solely on that int, so two
 * instances with the same id are interchangeable as map keys.
 */
package unnamed;

public final class AppWidgetId {
    public final int appWidgetId;

    public AppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWidgetId)) {
            return false;
        }
        return this.appWidgetId == ((AppWidgetId) obj).appWidgetId;
    }

    @Override
    public int hashCode() {
        // Hashes the same way as a bare Integer, so it stays consistent with equals.
        return Integer.hashCode(this.appWidgetId);
    }

    @Override
    public String toString() {
        return "AppWidgetId(appWidgetId=" + this.appWidgetId + ")";
    }
}
