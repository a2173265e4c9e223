/*
 * Value key that combines a Resources object with an optional Theme; two keys are equal when both
 * parts are equal.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Key pairing a Resources instance with an optional theme.
 */
public final class ResourcesThemeKey {

		public final Resources resources;
		public final android.content.res.Resources.Theme theme;

		public ResourcesThemeKey(Resources resources, android.content.res.Resources.Theme theme) {
			this.resources = resources;
			this.theme = theme;
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			ResourcesThemeKey that = (ResourcesThemeKey) o;
			// resources is dereferenced directly, so it must be non-null; theme may be null and is
			// compared through Objects.equals.
			return resources.equals(that.resources) && Objects.equals(theme, that.theme);
		}

		@Override public int hashCode() {
			// Objects.hash over the same two fields keeps hashing consistent with equals.
			return Objects.hash(resources, theme);
		}
}
