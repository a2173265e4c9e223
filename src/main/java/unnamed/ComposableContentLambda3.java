/*
 * Bundles several unrelated callbacks behind one four-argument invoke, with kind fixed at
 * construction. Kinds 0–9 draw UI through the Composer passed as the third argument. Most of them
 * first merge the caller's changed bits with the composer's own change checks, and skip the group
 * when shouldExecute returns false. Some emit a layout node, configure it and fill it with
 * children. These kinds return UnitValue.INSTANCE, while the default kind builds and returns an
 * AppServices from its four arguments.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice;
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupSecondScreen;
import com.k2.consolelauncher.feature.home.onboarding.presentation.ComposableSingletons$SetupSecondScreenKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupSecondScreenKt;
import com.k2.consolelauncher.frontend.presentation.PlatformConfigKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo;
import com.k2.consolelauncher.shortcuts.presentation.RandomGameContentKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutPlatformAchievementsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameRetroAchievementsPreviewKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.List;

public final class ComposableContentLambda3 implements ActionCallback {
    /**
     * Selects the branch of invoke. Any value above 9 takes the default branch, which constructs
     * AppServices.
     */
    public final int kind;

    /**
     * Always selects kind 9, the branch that draws the detail card with the recent-page header.
     */
    public ComposableContentLambda3(RecentSection section) {
        this.kind = 9;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3, Object a4) {
        switch (this.kind) {
            case 0 -> {
                ShortcutData data = (ShortcutData) a1;
                boolean selected = (Boolean) a2;
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                int flags;
                // Bits 1–2 (mask 6) carry the caller's knowledge about whether data changed. When
                // both are clear, the composer is asked, using changedInstance instead of changed
                // when bit 3 (value 8) is set. The answer is recorded as 4 for changed or 2 for
                // unchanged.
                if ((changed & 6) == 0) {
                    flags = (((changed & 8) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // Bits 4–5 (mask 0x30) play the same role for the second argument, recorded as 32
                // for changed or 16 for unchanged.
                if ((changed & 0x30) == 0) {
                    flags |= composer.changedFlag(selected) ? 32 : 16;
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7, and the result equals 146 only when bits 1,
                // 4 and 7 are set and bit 0 is clear. Example: changed = 128 with both arguments
                // unchanged gives flags 128|2|16 = 146, so the first argument is false and the
                // group may be skipped.
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    // Forwards only bits 1–6 (0x7e), which hold the two argument states computed
                    // above.
                    PlatformConfigKt.PlatformConfigCard(data, selected, null, null, null, composer, flags & 0x7e, 28);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            // Kinds 1, 2 and 4 draw nothing. They test only bits 7 and 0 (mask 0x81) and skip the
            // group when shouldExecute returns false; for example, changed = 128 gives 128, so the
            // first argument is false.
            case 1 -> {
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                if (!composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    composer.skipToGroupEnd();
                }
            }
            case 2 -> {
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                if (!composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    composer.skipToGroupEnd();
                }
            }
            case 3 -> {
                Modifier modifier = (Modifier) a1;
                List<DpValue> sizes = (List<DpValue>) a2;
                Composer composer = (Composer) a3;
                // Kind 3 ignores the changed bits and always builds the column. Its modifier is
                // clipped to the theme's card shape, filled with the pause-card container color
                // and padded by 16, applied in that order.
                Modifier cardModifier = LazyFactory.padding(Backgrounds.background(
                        ClipModifiers.clip(modifier, ((ThemeTokens2) composer.consume(LocalThemeTokens.key)).shapes.card),
                        PauseCardColorsKt.currentPauseCardColors(composer).container, ShapeDefaults.rectangle), 16.0F);
                // Children are spaced 12 apart and aligned to the start edge.
                ColumnMeasurePolicy policy = ColumnLayouts.measurePolicy(
                        new SpacedArrangement(12.0F, true, new AlignmentLambda(12)), Alignments.start, composer, 6);
                // The key hash, current locals and materialized modifier are gathered before the
                // node starts, then written into it by the updates below.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentLocals();
                Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                NodeFactory factory = UiNodeOps.constructor;
                composer.startReusableNode();
                // The node is created while inserting and reused otherwise. The NodeUpdater calls
                // that follow configure it either way, and end(true) later closes it.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
                NodeUpdater.set(UiNodeOps.setLocals, composer, locals);
                Integer boxedHash = keyHash;
                NodeUpdater.set(UiNodeOps.setKeyHash, composer, boxedHash);
                NodeUpdater.apply(UiNodeOps.attach, composer);
                NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
                // The loop runs in its own replace group, which end(false) closes before end(true)
                // closes the node. An empty list yields an empty column.
                composer.startReplaceGroup(-1113394776);
                for (DpValue size : sizes) {
                    PauseDashboardCardsKt.DashboardCard(size.content, null, composer, 0, 2);
                }
                composer.end(false);
                composer.end(true);
            }
            case 4 -> {
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                if (!composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    composer.skipToGroupEnd();
                }
            }
            case 5 -> {
                ShortcutData data = (ShortcutData) a1;
                Modifier modifier = (Modifier) a2;
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                int flags;
                // Same change-bit merge as kind 0, except the second argument is a Modifier
                // checked with changed rather than changedFlag.
                if ((changed & 6) == 0) {
                    flags = (((changed & 8) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= composer.changed(modifier) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    ShortcutEntity entity = data.entity;
                    ShortcutRuntimeInfo runtimeInfo = data.runtimeInfo;
                    // Entity, status and stats are unpacked from data. Only the modifier's bits
                    // 4–6 (0x70) are forwarded, and bits 7 and 8 (0x180) are set.
                    RandomGameContentKt.RandomGameCard(entity, modifier, runtimeInfo.status, runtimeInfo.stats, composer,
                            flags & 0x70 | 0x180);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            case 6 -> {
                SetupSecondScreen screen = (SetupSecondScreen) a2;
                Composer composer = (Composer) a3;
                // Kind 6 reads no changed bits. It draws a box that fills the available size,
                // tagged "setup-companion-picture", and chooses its content by the
                // SetupSecondScreen subtype.
                Modifier pictureModifier = ModifierTags.tag(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F),
                        "setup-companion-picture");
                MeasurePolicy policy = BoxLayouts.measurePolicy(Alignments.topStart, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentLocals();
                Modifier materialized = ModifierMaterializer.materialize(composer, pictureModifier);
                NodeFactory factory = UiNodeOps.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
                NodeUpdater.set(UiNodeOps.setLocals, composer, locals);
                Integer boxedHash = keyHash;
                NodeUpdater.set(UiNodeOps.setKeyHash, composer, boxedHash);
                NodeUpdater.apply(UiNodeOps.attach, composer);
                NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
                // Each subtype runs in its own replace group with a distinct key, closed by
                // end(false) before end(true) closes the box.
                if (screen instanceof SetupSecondScreen.Illustration) {
                    composer.startReplaceGroup(-2574776);
                    SetupSecondScreen.Illustration illustration = (SetupSecondScreen.Illustration) screen;
                    SetupSecondScreenKt.IllustrationContent(illustration.image, illustration.text, composer, 0);
                    composer.end(false);
                } else if (screen instanceof SetupSecondScreen.Preview.Home) {
                    composer.startReplaceGroup(-2571798);
                    // The Home preview's content wraps a PreviewContentLambda that captures the
                    // screen, while the Games and Info previews use shared singleton content.
                    SetupSecondScreenKt.PreviewFrame(2131887477,
                            ComposableLambdas.remember(-1450475904, new PreviewContentLambda(screen, 13), composer), composer, 48);
                    composer.end(false);
                } else if (screen instanceof SetupSecondScreen.Preview.Games) {
                    composer.startReplaceGroup(-2567735);
                    SetupSecondScreenKt.PreviewFrame(2131887414, ComposableSingletons$SetupSecondScreenKt.gamesPreview, composer, 48);
                    composer.end(false);
                } else {
                    // A subtype other than the four handled ones throws from noBranchMatched
                    // instead of drawing nothing.
                    if (!(screen instanceof SetupSecondScreen.Preview.Info)) {
                        throw ComposeErrors.noBranchMatched(-2576659, composer, false);
                    }
                    composer.startReplaceGroup(-2563750);
                    // The Info preview's title resource depends only on whether the chosen game
                    // screen is AlwaysAsk.
                    SetupSecondScreenKt.PreviewFrame(((SetupSecondScreen.Preview.Info) screen).choice == GameScreenChoice.AlwaysAsk
                            ? 2131887413 : 2131887415, ComposableSingletons$SetupSecondScreenKt.infoPreview, composer, 48);
                    composer.end(false);
                }
                composer.end(true);
            }
            case 7 -> {
                ShortcutData data = (ShortcutData) a1;
                Modifier modifier = (Modifier) a2;
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                ComposableContent achievementsContent = ComposableSingletons$ShortcutPlatformAchievementsTabKt.achievementsContent;
                int flags;
                // Same change-bit merge as kind 5, and bits 1–6 are forwarded to the achievements
                // preview.
                if ((changed & 6) == 0) {
                    flags = (((changed & 8) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((0x30 & changed) == 0) {
                    flags |= composer.changed(modifier) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    GameRetroAchievementsPreviewKt.RetroAchievementsPreview(data, modifier, composer, flags & 0x7e);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            case 8 -> {
                CurveDefaults curve = CurveDefaults.DEFAULT;
            }
            case 9 -> {
                DetailScope scope = (DetailScope) a1;
                DetailCardState state = (DetailCardState) a2;
                Composer composer = (Composer) a3;
                int changed = (Integer) a4;
                int flags;
                // Here bit 3 is not consulted, so scope is always checked with changed, unlike
                // kinds 0, 5 and 7.
                if ((changed & 6) == 0) {
                    flags = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((0x30 & changed) == 0) {
                    flags |= composer.changed(state) ? 32 : 16;
                }
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    // The card modifier is derived from scope and state with the same forwarded
                    // bits, and the column holds only the page header.
                    Modifier cardModifier = PauseDetailCardsKt.detailCardModifier(scope, state, composer, flags & 0x7e);
                    ColumnMeasurePolicy policy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                    NodeFactory factory = UiNodeOps.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(UiNodeOps.setLocals, composer, locals);
                    Integer boxedHash = keyHash;
                    NodeUpdater.set(UiNodeOps.setKeyHash, composer, boxedHash);
                    NodeUpdater.apply(UiNodeOps.attach, composer);
                    NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
                    // The header uses the key "recent", a localized title and the history icon.
                    PausePagePartsKt.PageHeader("recent", StringResources.stringResource(2131887829, composer),
                            ClIcons.get(ClIcon.History), null, null, false, 0.0F, composer, 6, 496);
                    // Closes the column node opened above. This happens only on the executed path,
                    // so the skip path opens no node.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            // Any kind outside 0–9 casts its four arguments to scope, context, registry and
            // options and returns a new AppServices. A wrong argument type fails with
            // ClassCastException.
            default -> {
                ServiceScope scope = (ServiceScope) a1;
                Context context = (Context) a2;
                ServiceRegistry registry = (ServiceRegistry) a3;
                ServiceOptions options = (ServiceOptions) a4;
                return new AppServices(scope, context, registry, options);
            }
        }
        // Kinds 0–9 all end here with UnitValue.INSTANCE, whether they drew or skipped.
        return UnitValue.INSTANCE;
    }

    /**
     * Kind selects the branch for the instance's whole lifetime, since the field is final.
     */
    public ComposableContentLambda3(int kind) {
        this.kind = kind;
    }
}
