/*
 * Composable row lists for a library settings page, with kind choosing the list. Kind 0 treats
 * items as PlatformInfo and emits one erase button row per platform; any other kind treats items
 * as core entries and emits a header, a title line and one content row per core with its action
 * content. Both paths skip to the group end when the composer's shouldExecute check fails, and
 * both bind rows to the shared LibraryActions.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo;
import com.k2.consolelauncher.frontend.domain.RetroArchCoreUi;
import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;

import java.util.Iterator;
import java.util.List;

public final class SettingsRowsContent implements Function3 {
    public final int kind;
    public final List items;
    public final LibraryActions actions;

    /**
     * The list's element type must match the kind, PlatformInfo for 0 and core entries otherwise,
     * or the casts in invoke fail.
     */
    public SettingsRowsContent(List list, LibraryActions actions, int kind) {
        this.kind = kind;
        items = list;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Iterable iterable = items;
        switch (kind) {
            case 0:
                {
                    LayoutScope scope = (LayoutScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        for (PlatformInfo info : (Iterable<PlatformInfo>) iterable) {
                            String platformName = info.platform.name;
                            // File name keeps only the letters and digits of the platform name
                            StringBuilder sb = new StringBuilder();
                            int length = platformName.length();
                            for (int i = 0; i < length; i++) {
                                char charAt = platformName.charAt(i);
                                if (Character.isLetterOrDigit(charAt)) {
                                    sb.append(charAt);
                                }
                            }
                            // A name "My Platform 2" gives "MyPlatform2.json"; a name with no
                            // letters or digits gives just ".json".
                            String fileName = sb.toString().concat(".json");
                            // The confirmation uses the unfiltered name, giving "Erase My Platform
                            // 2?" for the same example.
                            String confirmText = StringJoin.of("Erase ", info.platform.name, "?");
                            LibraryActions libraryActions = actions;
                            // Uses | rather than || so both change checks always run; the erase
                            // lambda is rebuilt when the actions or this info instance changed, or
                            // when the slot still holds the empty marker.
                            boolean invalid = composer.changed(libraryActions) | composer.changedInstance(info);
                            Object onErase = composer.rememberedValue();
                            if (invalid || onErase == ComposerDefaults.empty) {
                                onErase = new LambdaDispatcher2(12, libraryActions, info);
                                composer.updateRememberedValue(onErase);
                            }
                            SettingsRowsKt.buttonRow(platformName, (Function0) onErase, null, fileName, false, confirmText,
                                    null, null, composer, 0, 212);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    LayoutScope scope = (LayoutScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        // Header and title take their text from string resources; the title is
                        // drawn in the theme's label style and secondary text color.
                        SettingsRowsKt.sectionHeader(0, 6, composer, null, ResourceStrings.get(2131888549, composer),
                                null);
                        String coresTitle = ResourceStrings.get(2131888148, composer);
                        CompositionLocalKey themeLocal = LocalThemeTokens.tokensLocal;
                        TextStyle labelStyle = ((ThemeTokens2) composer.consume(themeLocal)).typography.label;
                        long textColor = ((ThemeTokens2) composer.consume(themeLocal)).colors.secondaryText;
                        TextComposables.Text(coresTitle,
                                Paddings.paddingSymmetric(ModifierCompanion.INSTANCE, 16.0F, 4.0F), textColor, null,
                                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                                131064);
                        // Each core gets two labels, each formatted from its own resource with a
                        // separate one-element argument array holding the core name.
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Object[] secondArgs = new Object[1];
                            Object[] firstArgs = new Object[1];
                            RetroArchCoreUi core = (RetroArchCoreUi) iterator.next();
                            firstArgs[0] = core.name;
                            String coreName = core.name;
                            secondArgs[0] = coreName;
                            String firstLabel = ResourceStrings.format(2131888004, firstArgs, composer);
                            String secondLabel = ResourceStrings.format(2131887994, secondArgs, composer);
                            String version = core.version;
                            // Each row's action content is a remembered composable keyed
                            // 1638257628 that wraps the actions, the core and both formatted
                            // labels.
                            SettingsRowsKt.contentRow(coreName, core.description, null, version, false,
                                    ComposableLambdas.remember(1638257628,
                                            new CoreActionsContent(actions, core, firstLabel, secondLabel, 1),
                                            composer),
                                    composer, 196608, 20);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
