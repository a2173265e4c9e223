package unnamed;

import com.k2.consolelauncher.core.domain.LocalPackImages;
import com.k2.consolelauncher.di.consolidation.ThemeModuleKt;

public final class ThemeLocalPackImages implements LocalPackImages {
	@Override
	public final void loadImage(String uri) {
		Module themeModule = ThemeModuleKt.themeModule;
		uri.getClass();
	}
}
