/*
 * loadImage only reads the theme module and rejects a null uri with an exception; it returns
 * nothing.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.LocalPackImages;
import org.koin.core.module.Module;
import com.k2.consolelauncher.di.consolidation.ThemeModuleKt;

public final class ThemeLocalPackImages implements LocalPackImages {
	@Override
	public final void loadImage(String uri) {
		Module themeModule = ThemeModuleKt.getThemeModule();
		uri.getClass();
	}
}
