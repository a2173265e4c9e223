/*
 * Composable three-argument callback with two behaviours, chosen by which constructor ran. Kind 0
 * draws one display of the home screen: the launcher host for the main screen, otherwise a
 * full-size companion slot, a startup screen, or the caller's content inside a dimmable secondary
 * display, depending on three boolean states. Kind 1 lays out the shortcut edit settings list from
 * a ShortcutEditState and wires the stored callbacks to its toggles and menus. The same generic
 * fields carry different objects per kind, so each branch casts them back to the types its
 * constructor accepted.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.DisplayInfo;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.model.DisplayContent;
import com.k2.consolelauncher.core.model.DisplaySettings;
import com.k2.consolelauncher.core.presentation.LocalReleaseFeaturesKt;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost;
import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot;
import com.k2.consolelauncher.feature.home.presentation.DimmableSecondaryDisplayKt;
import com.k2.consolelauncher.feature.home.presentation.LoadingScreenKt;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutEditTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditState;

import java.util.Iterator;
import java.util.List;

public final class HomeScreenLambda implements ComposeLambda32 {
	/**
	 * Set to 0 or 1 by the constructors and never changed; invoke branches on it, and 1 reaches
	 * the default branch.
	 */
	public final int kind;
	public final Object primary;
	/**
	 * host, slot, isReady and isLoading change role by kind: for kind 0 they are the host, the
	 * companion slot and the ready and loading sources; for kind 1 they are the enabled, favourite
	 * and game callbacks and the dismiss action.
	 */
	public final Object host;
	public final Object slot;
	public final Object isReady;
	public final Object isLoading;
	public final fd5 flagState;
	public final fd5 settingsState;
	public final boolean enabled;

	/**
	 * Builds the kind 0 home display callback; slot may be null, and then the ready branch draws
	 * nothing inside its group.
	 */
	public HomeScreenLambda(DisplayContent primary, LauncherAppHost host, SetupCompanionSlot slot, boolean enabled,
							fd5 flagState, ValueSource isReady, ValueSource isLoading, fd5 settingsState) {
		this.kind = 0;
		this.primary = primary;
		this.host = host;
		this.slot = slot;
		this.enabled = enabled;
		this.flagState = flagState;
		this.isReady = isReady;
		this.isLoading = isLoading;
		this.settingsState = settingsState;
	}

	/**
	 * Builds the kind 1 shortcut edit list, storing onEnabled, onFavorite, onGame and onDismiss in
	 * host, slot, isReady and isLoading.
	 */
	public HomeScreenLambda(ShortcutEditState primary, fd5 flagState, boolean enabled,
							UnaryCallback onEnabled, UnaryCallback onFavorite, UnaryCallback onGame,
							fd5 settingsState, b83 onDismiss) {
		this.kind = 1;
		this.primary = primary;
		this.flagState = flagState;
		this.enabled = enabled;
		this.host = onEnabled;
		this.slot = onFavorite;
		this.isReady = onGame;
		this.settingsState = settingsState;
		this.isLoading = onDismiss;
	}

	/**
	 * Kind 0 takes inner content, a tc3 and an Integer flag word; kind 1 takes a LayoutScope, a
	 * tc3 and an Integer flag word; both return UnitValue.INSTANCE.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.kind) {
			case 0:
				int i;
				BinaryInvokable innerBox = (BinaryInvokable) obj;
				tc3 c = (tc3) obj2;
				Integer n = (Integer) obj3;
				i = n.intValue();
				CounterState pauseMenuActive = ScreenSelectorKt.pauseMenuActive;
				final BinaryInvokable innerBox2 = innerBox;

				// If neither bit 2 nor bit 4 of i is set, one of them is set from c.h on the inner
				// content; for example i = 0 becomes 4 when h is true or 2 when it is false, and
				// the host later receives i & 14.
				if ((i & 6) == 0) {
					i |= c.h(innerBox2) ? 4 : 2;
				}

				// The body runs only when S returns true for bit 1 and the test (i & 19) != 18;
				// otherwise only c.V is called.
				if (c.S(i & 1, (i & 19) != 18)) {
					DisplayContent content2 = (DisplayContent) primary;


					if (content2 == DisplayContent.MainScreen) {
						c.c0(1514262292);
						((LauncherAppHost) host).render(innerBox2, c, i & 14);
						c.q(false);
					} else {
						boolean flagValue = (boolean) ((Boolean) flagState.getValue());
						boolean isReadyValue = (boolean) ((Boolean) ((ValueSource) isReady).getValue());

						if (flagValue && isReadyValue) {
							c.c0(1514505735);
							if (slot == null) {
								c.c0(1514505734);
							} else {
								// Fullscreen companion slot
								c.c0(-643881637);
								ActionChain fullscreenModifier = SizeModifier.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F);
								((SetupCompanionSlot) slot).render(fullscreenModifier, c, 6);
							}
							c.q(false);
							c.q(false);
						} else {
							// Reached when the flag or the ready value is false: a false value
							// from isLoading draws the startup screen, and a true one draws the
							// content.
							boolean dfgh = (boolean) ((Boolean) ((ValueSource) isLoading).getValue());
	
							if (!dfgh) {
								// loading screen
								c.c0(1514585839);
								LoadingScreenKt.drawSecondaryStartupScreen(0, c);
								c.q(false);
							} else {
								c.c0(1514693130);

								// The dim setting comes from the current DisplaySettings, and the
								// content together with the inner content is wrapped in an
								// AppComposeLambda cached under a fixed key.
								DisplaySettings displaySettings = ((DisplaySettings) settingsState.getValue());
								// Wrap the content in the dimmable secondary display
								DimmableSecondaryDisplayKt.DimmableSecondaryDisplay(
										displaySettings.dimSecondaryDisplay,
										enabled,
										null,
										0L,
										CoreUtils.rememberCachedState(1434902106, new AppComposeLambda(6, content2, innerBox2), c),
										c,
										24576);

								c.q(false);
							}

						}
					}
				} else {
					c.V();
				}
				return UnitValue.INSTANCE;
			default:
				// Default branch for kind 1, which builds its rows in a fixed order: title,
				// enabled toggle, favourite toggle, profiles, default screen, reset.
				LayoutScope $this$AnimatedVisibility =  (LayoutScope) obj;
				tc3 $composer =  (tc3) obj2;
				Integer it =  (Integer) obj3;
				int $changed = it.intValue();
				ShortcutEditState state = (ShortcutEditState) primary;
				// Calling getClass dereferences the scope, so a null scope throws before anything
				// is drawn.
				$this$AnimatedVisibility.getClass();
				// Same gate as kind 0, but with mask 17 compared against 16; when it fails only V
				// is called.
				if ($composer.S($changed & 1, ($changed & 17) != 16)) {

					boolean showTitle = state.showTitle;
					List<DisplayInfo> launchScreens = state.launchScreens;

					if (showTitle) {
						$composer.c0(1141826437);

						String title = (String) StringResources.getString(2131888861, $composer);
						String subTitle = (String) StringResources.getString(2131888399, $composer);

						// The title icon is built from path data on first use and stored in the
						// static MatcherUtils.titleIcon, so later calls reuse that object.
						FontSpec settingsIcon = MatcherUtils.titleIcon;
						if (settingsIcon == null) {
							// @formatter:off
							ImageVectorBuilder ImageVectorBuilder = new ImageVectorBuilder(
								"Rounded.Title",
								24.0f,24.0f,
								24.0f,24.0f,
								0,
								0,
								false,
								96);
							ty5 Path = id3.h(5.0f,5.5f);
							fw7 solidColor = new fw7(ColorOps.DEFAULT_COLOR);
							Path.d(5.0f,6.33f,5.67f,7.0f,6.5f,7.0f);
							Path.g(4.0f);
							Path.n(10.5f);
							Path.e(0.0f,0.83f,0.67f,1.5f,1.5f,1.5f);
							Path.l(1.5f,-0.67f,1.5f,-1.5f);
							Path.m(7.0f);
							Path.g(4.0f);
							Path.e(0.83f,0.0f,1.5f,-0.67f,1.5f,-1.5f);
							Path.k(18.33f,4.0f,17.5f,4.0f);
							Path.g(-11.0f);

							Path.d(5.67f,4.0f,5.0f,4.67f,5.0f,5.5f);
							Path.c();
							ImageVectorBuilder.addPath(ImageVectorBuilder, Path.a, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
							settingsIcon = ImageVectorBuilder.build();
							MatcherUtils.titleIcon = settingsIcon;
						}

						// A new ToggleStateAction over flagState is made only when f reports true
						// for flagState or N returns the DEFAULT sentinel; it is then passed to
						// m0, and otherwise the object returned by N is reused.
						boolean showTitleChanged = $composer.f(flagState);
						Object titleHandler = $composer.N();
						if (showTitleChanged || titleHandler == DefaultHolder.DEFAULT) {
							titleHandler = new ToggleStateAction(flagState, 19);
							$composer.m0(titleHandler);
						}

						SettingsListItemsKt.settingsMenu(
								title,
								null,
								subTitle,
								settingsIcon,
								false,
								false,
								null,
								(b83) titleHandler,
								null,
								null,
								false,
								false,
								false,
								CoreUtils.rememberCachedState(2032397663, new ShortcutEditLambda(state, 1), $composer),
								null,
								$composer,
								0,
								24576,
								49010);

						$composer.q(false);
					} else {
						$composer.c0(1142922938);
						$composer.q(false);
					}

					String settingsMenuToggle = (String) StringResources.getString(2131886909, $composer);
					String settingsMenuToggle2 = (String) StringResources.getString(2131886910, $composer);

					// The main toggle shows the enabled field and reports changes through the
					// onEnabled callback held in host.
					SettingsListItemsKt.settingsToggle(settingsMenuToggle, enabled, (UnaryCallback) host, null, settingsMenuToggle2, $composer, 0, 40);

					boolean showNFN;

					// The favourite row needs both autoAddFavoriteAvailable and the
					// notForNextRelease flag of the current ReleaseFeatures; when the feature is
					// unavailable, the flag is never read.
					if (state.autoAddFavoriteAvailable) {
						$composer.c0(-1902783399);
						showNFN = ((ReleaseFeatures) $composer.j(LocalReleaseFeaturesKt.releaseFeaturesLocal)).notForNextRelease;
						$composer.q(false);
					} else {
						$composer.c0(1143258012);
						$composer.q(false);
						showNFN = false;
					}

					if (showNFN) {
						$composer.c0(1143301975);
						String favourite = (String) StringResources.getString(2131888864, $composer);
						String favouriteSubtitle = (String) StringResources.getString(2131888865,  $composer);
						SettingsListItemsKt.settingsToggle(favourite, state.autoAddFavorite, (UnaryCallback) slot, null,  favouriteSubtitle, $composer, 0, 40);
						$composer.q(false);
					} else {
						$composer.c0(1143595514);
						$composer.q(false);
					}
					boolean profilesEnabled = state.profilesEnabled;

					// With profiles on, gameProfileEnabled picks between a dimmed menu row and a
					// plain toggle.
					if (profilesEnabled) {
						$composer.c0(1143659157);

						boolean gameProfileEnabled = state.gameProfileEnabled;

						if (gameProfileEnabled) {
							$composer.c0(1143714895);

							String profiles = (String) StringResources.getString(2131888902, $composer);
							String profilesSubtitle = (String) StringResources.getString(2131888903, $composer);
							// The row is drawn at 0.6 alpha; its ProfileItemCallback depends on no
							// state, so it is rebuilt only when N returns the DEFAULT sentinel.
							ActionChain alphaModifier = dw9.f(ModifierCompanion.INSTANCE, 0.6F);
							Object profileCallback = $composer.N();
							if (profileCallback == DefaultHolder.DEFAULT) {
								profileCallback = new ProfileItemCallback(6);
								$composer.m0(profileCallback);
							}

							SettingsListItemsKt.settingsMenu(
									profiles,
									ce7.b(alphaModifier, true, (UnaryCallback) profileCallback),
									profilesSubtitle,
									null,
									false,
									false,
									null,
									null,
									null,
									null,
									false,
									false,
									false,
									ComposableSingletons$ShortcutEditTabKt.editTabContent1,
									null,
									$composer,
									0,
									24576,
									49144);
							$composer.q(false);
						} else {
							$composer.c0(1144157482);

							String isProfileEnabled = (String) StringResources.getString(2131888902, $composer);
							// Comparing against Boolean.TRUE treats a null profileEnabled as off;
							// changes go to the onGame callback held in isReady.
							SettingsListItemsKt.settingsToggle(isProfileEnabled, Objects2.equal(state.profileEnabled, Boolean.TRUE), (UnaryCallback) isReady, null, null, $composer, 0, 56);
							$composer.q(false);
						}

						$composer.q(false);
					} else {
						$composer.c0(1144432762);
						$composer.q(false);
					}

					// The default screen row appears only when at least one launch screen exists.
					if (!launchScreens.isEmpty()) {
						$composer.c0(1144502326);

						String defaultScreen = (String) StringResources.getString(2131888871, $composer);
						String mainScreenSubtitle = (String) StringResources.getString(2131888870, $composer);

						// Linear search for the first screen whose stableDisplayId equals
						// defaultDisplayId; if none matches, the loop ends with displayInfo set to
						// null.
						Iterator iterator = launchScreens.iterator();
						DisplayInfo displayInfo;
						do {
							if (!iterator.hasNext()) {
								displayInfo = null;
								break;
							}
							displayInfo = (DisplayInfo) iterator.next();
						} while (!Objects2.equal(displayInfo.stableDisplayId, state.defaultDisplayId));

						DisplayInfo displayInfo2 = displayInfo;
						// Falls back to the generic name when no screen matched or the match has
						// no name; for example, screens with ids 1 and 2 and a default id of 3
						// show defaultScreen.
						String screenName = displayInfo2 != null && displayInfo2.displayName != null ? displayInfo2.displayName : defaultScreen;
						FontSpec screenIcon = StringResources.getDefaultFont();

						// Same rebuild rule as the title handler, keyed on settingsState and using
						// variant 20.
						boolean changedT2 = $composer.f(settingsState);
						Object rememberedValue2 = $composer.N();

						if (changedT2 || rememberedValue2 == DefaultHolder.DEFAULT) {
							rememberedValue2 = new ToggleStateAction(settingsState, 20);
							$composer.m0(rememberedValue2);
						}

						SettingsListItemsKt.settingsMenu(
								mainScreenSubtitle,
								null,
								screenName,
								screenIcon,
								false,
								false,
								null,
								(b83) rememberedValue2,
								null,
								null,
								false,
								false,
								false,
								ComposableSingletons$ShortcutEditTabKt.editTabContent2,
								null,
								$composer,
								0,
								24576,
								49010);

						$composer.q(false);

					} else {
						$composer.c0(1145090458);
						$composer.q(false);
					}

					String resetToDefaults = (String) StringResources.getString(2131888789, $composer);
					String resetToDefaultsSubtitle = (String) StringResources.getString(2131888881, $composer);
					FontSpec defaultFont2 = xv9.L();

					// Drawn whenever the gate passes, with the dismiss action stored in isLoading
					// as its click handler.
					SettingsListItemsKt.settingsMenu(
							resetToDefaults,
							null,
							resetToDefaultsSubtitle,
							defaultFont2,
							false,
							false,
							null,
							(b83) isLoading,
							null,
							null,
							false,
							false,
							false,
							ComposableSingletons$ShortcutEditTabKt.editTabContent3,
							null,
							$composer,
							0,
							24576,
							49010);
				} else {
					$composer.V();
				}
				return UnitValue.INSTANCE;
		}
	}
}
