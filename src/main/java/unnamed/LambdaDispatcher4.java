/*
 * Dispatches one four-argument callback to one of several behaviours, chosen by the kind fixed at
 * construction, with the captured object supplying each branch's context. Branches resolve a
 * typeface, build a SQLite cursor, clamp a zoom factor, forward gesture values, or emit UI for a
 * pause thumbnail, a pause card row, a region label and a settings top scene. The UI branches that
 * check arguments derive "dirty" bits from whether each one changed and emit their content only
 * when composer.S returns true; otherwise they call V. Branches 2 to 6 and the default return
 * UnitValue.INSTANCE, while branches 0 and 1 return a Typeface and a cursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;
import android.net.Uri;

import com.k2.consolelauncher.core.model.LaunchBoxRegion;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseUi;
import com.k2.consolelauncher.play.presentation.ResumeTileUi;
import com.k2.consolelauncher.play.presentation.ResumeTileUiKt;
import com.k2.consolelauncher.settings.presentation.SettingsTopScene;
import com.k2.consolelauncher.settings.presentation.SettingsTopSceneKt;
import com.k2.consolelauncher.settings.presentation.pages.RegionOrderPaneKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class LambdaDispatcher4 implements ActionCallback {
    /**
     * Selects the branch in invoke. Values 0 to 6 have their own case, and any other value takes
     * the gesture-forwarding default.
     */
    public final int kind;
    /**
     * Context for the chosen branch, cast to a different type in each case, so it must match the
     * kind it was paired with.
     */
    public final Object captured;

    public LambdaDispatcher4(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Used only by case 2, to hold the tile found by the search, or null if none matched.
        Object matchingTile;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.captured;
        switch (this.kind) {
            case 0:
                FontFamilies fontFamilies = (FontFamilies) first;
                FontWeightValue weight = (FontWeightValue) second;
                FontStyleValue style = (FontStyleValue) third;
                FontSynthesisValue synthesis = (FontSynthesisValue) fourth;
                TextIntrinsics intrinsics = (TextIntrinsics) target;
                FontResolver resolver = intrinsics.fontResolver;
                // Resolution uses the families and weight as given, but only the inner values of
                // the style and synthesis wrappers.
                ResolvedFont result = ((FontResolverImpl) resolver).resolve(fontFamilies, weight, style.value, synthesis.value);
                // A fixed result is returned at once and is never added to the tracked list.
                if (result instanceof FixedFont) {
                    Object fixedTypeface = ((FixedFont) result).value;
                    // Calling getClass on a null typeface throws NullPointerException here rather
                    // than letting a null be cast and returned.
                    fixedTypeface.getClass();
                    return (Typeface) fixedTypeface;
                }
                // Results that may still change are kept in a linked list so they can be tracked later.
                intrinsics.resolvedTypefaces = new ServiceHolder(result, intrinsics.resolvedTypefaces);
                // The new node is now the head of the list, so reading its typeface returns the
                // result just resolved.
                Object typeface = intrinsics.resolvedTypefaces.typeface;
                typeface.getClass();
                return (Typeface) typeface;
            case 1:
                ((QuerySpec) target).bindTo(new BoundProgram(Objects.requireNonNull((SQLiteQuery) fourth)));
                // Follows the SQLiteCursor constructor order of driver, edit table, query. The
                // first argument is not used.
                return new SQLiteCursor((SQLiteCursorDriver) second, (String) third, (SQLiteQuery) fourth);
            case 2:
                OverLauncherPauseUi overLauncherPauseUi = (OverLauncherPauseUi) target;
                ListItemScope itemScope = (ListItemScope) first;
                PauseEntry entry = (PauseEntry) second;
                tc3 composer = (tc3) third;
                int dirty = (Integer) fourth;
                itemScope.getClass();
                entry.getClass();
                // When the caller sent no change bits for the entry (bits 16 and 32), 32 is set if
                // composer.f reports a change and 16 otherwise.
                if ((dirty & 48) == 0) {
                    dirty |= composer.f(entry) ? 32 : 16;
                }
                // The mask 145 covers bits 1, 16 and 128. The test is false only when exactly 16
                // and 128 are set, e.g. dirty 144 gives false, while dirty 32 or 145 gives true.
                if (composer.S(dirty & 1, (dirty & 145) != 144)) {
                    // A linear search takes the first tile whose gameId equals the entry's, so
                    // with duplicate ids the earliest tile wins.
                    Iterator it = overLauncherPauseUi.tiles.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            matchingTile = null;
                            break;
                        }
                        Object next = it.next();
                        if (Objects2.areEqual(((ResumeTileUi) next).gameId, entry.gameId)) {
                            matchingTile = next;
                            break;
                        }
                    }
                    ResumeTileUi resumeTileUi = (ResumeTileUi) matchingTile;
                    // No thumbnail is drawn when no tile matches or when the matching tile's
                    // thumbnail is null.
                    Uri uri = resumeTileUi != null ? resumeTileUi.thumbnail : null;
                    // Each path opens with its own c0 key and both are closed by the same q(false)
                    // call below.
                    if (uri == null) {
                        composer.c0(1495104082);
                    } else {
                        composer.c0(1495104083);
                        ResumeTileUiKt.Thumbnail(uri, composer, 0);
                    }
                    composer.q(false);
                    return unit;
                }
                composer.V();
                return unit;
            case 3:
                ScrollValue scrollValue = (ScrollValue) ((IntProvider2) target);
                float zoom = (Float) second;
                // The scale is multiplied by the zoom change and kept within 1 to 3. For example,
                // 2.5 × 1.5 = 3.75 is clamped to 3.0, and 0.8 × 1.0 = 0.8 is raised to 1.0. Only
                // the second argument is read.
                scrollValue.setFloatValue(MathUtils.coerceIn(scrollValue.getFloatValue() * zoom, 1.0f, 3.0f));
                return unit;
            case 4:
                BinaryInvokable content = (BinaryInvokable) target;
                LayoutScope layoutScope = (LayoutScope) first;
                ColumnLayoutScope columnLayoutScope = (ColumnLayoutScope) second;
                tc3 composer2 = (tc3) third;
                int dirty4 = (Integer) fourth;
                layoutScope.getClass();
                columnLayoutScope.getClass();
                // Bits 2 and 4 track the layout scope and bits 16 and 32 the column scope. For
                // each, 4 or 32 is set when composer2.f reports a change, and 2 or 16 otherwise,
                // unless the caller already supplied them.
                if ((dirty4 & 6) == 0) {
                    dirty4 |= composer2.f(layoutScope) ? 4 : 2;
                }
                if ((dirty4 & 48) == 0) {
                    dirty4 |= composer2.f(columnLayoutScope) ? 32 : 16;
                }
                // The mask 147 covers bits 1, 2, 16 and 128. Emission is skipped only when the
                // masked value is exactly 146, that is, both scopes unchanged and bit 128 set.
                if (composer2.S(dirty4 & 1, (dirty4 & 147) != 146)) {
                    // The mask 126 passes on both scope bit groups, so the padding call sees the
                    // same change state.
                    ActionChain cardModifier = PauseDetailCardsKt.pauseCardPadding(layoutScope, columnLayoutScope, composer2, dirty4 & 126);
                    r51 cardPolicy = RowColumnLayout.columnPolicy(ComposeUtilsKt.noOpHandler, HorizontalArrangement.start, composer2, 0);
                    int keyHash = Long.hashCode(composer2.T);
                    k46 locals = composer2.l();
                    ActionChain materialized = DrawContextHelper.materialize(composer2, cardModifier);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeSlots.factory;
                    // The node is built as follows: g0, then either k with the factory when the S
                    // flag is set or p0 otherwise, then the slot setters. Case 6 repeats this
                    // sequence.
                    composer2.g0();
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.p0();
                    }
                    // Measure policy, locals, key hash, attach and modifier are applied in this
                    // order on each emitting pass.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer2, cardPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer2, locals);
                    Integer boxedHash = keyHash;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer2, boxedHash);
                    ComposeUtils.init(ComposeNodeSlots.attach, composer2);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer2, materialized);
                    // Given content is drawn as is. With none, a default row keyed "random" is
                    // shown with the Random icon and a string resource label.
                    if (content != null) {
                        composer2.c0(-997415620);
                        content.invoke(composer2, 0);
                        composer2.q(false);
                    } else {
                        composer2.c0(-997415082);
                        PausePagePartsKt.PausePageRow("random", StringResources.stringResource(2131887828, composer2), ClIcons.toImageVector(ClIcon.Random), null, null, false, 0.0f, composer2, 3078, 496);
                        composer2.q(false);
                    }
                    // The closing q(true) is reached only on the emitting path, after the inner c0
                    // and q(false) pair.
                    composer2.q(true);
                } else {
                    composer2.V();
                }
                return unit;
            case 5:
                String regionText = (String) target;
                LaunchBoxRegion launchBoxRegion = (LaunchBoxRegion) first;
                ((Integer) second).intValue();
                tc3 composer3 = (tc3) third;
                int dirty5 = (Integer) fourth;
                launchBoxRegion.getClass();
                if ((dirty5 & 6) == 0) {
                    // Only the region's ordinal is compared. Bit 4 is set when composer3.d reports
                    // it changed, and bit 2 otherwise.
                    dirty5 |= !composer3.d(launchBoxRegion.ordinal()) ? 2 : 4;
                }
                // The mask 131 covers bits 1, 2 and 128, and the value 130 (region unchanged plus
                // bit 128) skips to V.
                if (composer3.S(dirty5 & 1, (dirty5 & 131) != 130)) {
                    // The label comes from the region and the captured text together.
                    TextComposables.Text(RegionOrderPaneKt.regionLabel(launchBoxRegion, regionText), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.V();
                }
                return unit;
            case 6:
                ClLayout clLayout = (ClLayout) target;
                om sceneScope = (om) first;
                SettingsTopScene settingsTopScene = (SettingsTopScene) second;
                tc3 composer4 = (tc3) third;
                ((Integer) fourth).intValue();
                Set fullScreenPageIds = SettingsTopSceneKt.fullScreenPageIds;
                sceneScope.getClass();
                settingsTopScene.getClass();
                VerticalArrangement alignment = HorizontalArrangement.center;
                // Gaps and padding never go below 8dp and 24dp.
                DpValue dpValue = new DpValue(clLayout.tileGap);
                DpValue dpValue2 = new DpValue(8.0f);
                if (dpValue.compareTo(dpValue2) < 0) {
                    dpValue = dpValue2;
                }
                CoroutineErrors coroutineErrors = new CoroutineErrors(12);
                // The column spacing is built from the clamped gap, never from the raw tileGap.
                ru spacing = new ru(dpValue.value, true, coroutineErrors);
                DpValue dpValue3 = new DpValue(clLayout.rowStart);
                DpValue dpValue4 = new DpValue(24.0f);
                if (dpValue3.compareTo(dpValue4) < 0) {
                    dpValue3 = dpValue4;
                }
                // The clamped rowStart is passed as the first padding amount, and 0 as the second.
                ActionChain paddedModifier = LazyFactory.padding(ModifierCompanion.INSTANCE, dpValue3.value, 0.0f, 2);
                r51 scenePolicy = RowColumnLayout.columnPolicy(spacing, alignment, composer4, 48);
                int keyHash2 = Long.hashCode(composer4.T);
                k46 locals2 = composer4.l();
                ActionChain materialized2 = DrawContextHelper.materialize(composer4, paddedModifier);
                ComposeNodeDefaults.companion.getClass();
                ComposeNodeFactory factory2 = ComposeNodeSlots.factory;
                composer4.g0();
                if (composer4.S) {
                    composer4.k(factory2);
                } else {
                    composer4.p0();
                }
                ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer4, scenePolicy);
                ComposeUtils.set(ComposeNodeSlots.setLocals, composer4, locals2);
                Integer boxedHash2 = keyHash2;
                ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer4, boxedHash2);
                ComposeUtils.init(ComposeNodeSlots.attach, composer4);
                ComposeUtils.set(ComposeNodeSlots.setModifier, composer4, materialized2);
                // The surface side is 80% of the tile size, e.g. a tile of 100 gives 80. Its
                // content is a cached lambda built from the scene and layout.
                ThemeSurfaces.drawSurface(SizeModifier.size(ModifierCompanion.INSTANCE, clLayout.tile * 0.8f), CommonShapes.rounded, ((ThemeTokens2) composer4.j(ThemeLocals.tokens)).colors.containerColor, 0L, 0.0f, 0.0f, null, CoreUtils.rememberCachedState(1312420616, new AppComposeLambda(11, settingsTopScene, clLayout), composer4), composer4, 12582912, 120);
                // The text at descriptionRes carries the tag "settings-top-scene-title" and the
                // title style.
                TextComposables.Text(StringResources.stringResource(settingsTopScene.descriptionRes, composer4), ModifierTag.testTag(ModifierCompanion.INSTANCE, "settings-top-scene-title"), ((ThemeTokens2) composer4.j(ThemeLocals.tokens)).colors.titleColor, null, 0L, null, FontWeightValue.titleWeight, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer4.j(ThemeLocals.tokens)).typography.titleStyle, composer4, 1572912, 0, 129976);
                Number number = settingsTopScene.titleRes;
                // titleRes is optional. When it is null, an empty c0 and q(false) group keeps the
                // structure the same on both paths.
                if (number == null) {
                    composer4.c0(580531813);
                    composer4.q(false);
                } else {
                    composer4.c0(580531814);
                    TextComposables.Text(StringResources.stringResource(number.intValue(), composer4), ModifierTag.testTag(ModifierCompanion.INSTANCE, "settings-top-scene-description"), ((ThemeTokens2) composer4.j(ThemeLocals.tokens)).colors.secondaryTextColor, null, 0L, null, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer4.j(ThemeLocals.tokens)).typography.bodyStyle, composer4, 48, 0, 130040);
                    composer4.q(false);
                }
                // This q(true) ends the node opened by g0 above.
                composer4.q(true);
                return unit;
            default:
                // The callback is read from the value source on every call, so a replaced value
                // takes effect on the next gesture. All four arguments are passed on unchanged.
                ValueSource valueSource = (fd5) target;
                PackedOffset centroid = (PackedOffset) first;
                Float zoomChange = (Float) second;
                PackedOffset pan = (PackedOffset) third;
                Float rotation = (Float) fourth;
                ((ActionCallback) valueSource.getValue()).invoke(centroid, zoomChange, pan, rotation);
                return unit;
        }
    }
}
