/*
 * Lays out the smart-folder rule rows, each as a SettingsListItem: genre, players, mode, platform,
 * decade, series, developer, publisher and history. For each rule, it reads the current value from
 * the SmartFolderSpec through SmartFolderSpecEditKt and turns it into a label. If there is no
 * value, it falls back to $selectLabel. Each row's action comes from $onChoiceSelected applied to
 * that row's RuleChoice, and every row receives the same $itemContent. Genre, players, mode,
 * decade and history rows have no visibility condition. Platform, series, developer and publisher
 * rows are drawn only when SmartFacets offers values or the spec already holds one.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import android.content.Context;

import com.k2.consolelauncher.core.model.smart.SmartCondition;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpecEditKt;
import com.k2.consolelauncher.core.model.smart.SmartHistory;
import com.k2.consolelauncher.core.model.smart.SmartPlayMode;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFacets;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import unnamed.CollectionUtils;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposeGroupStrings;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.ContextLabelMapper;
import unnamed.CoroutineUtils;
import unnamed.DeveloperIcons;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import unnamed.IconCache;
import unnamed.ImageVectorBuilder;
import unnamed.ListFilters;
import unnamed.ListIcons;
import unnamed.MathUtils;
import unnamed.Objects2;
import unnamed.PathBuilder2;
import unnamed.SmartRuleLabelMapper;
import unnamed.SolidColor;
import unnamed.StringResources;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.VectorDefaults;
import unnamed.WhenErrors;

/**
 * Three-argument function: the second argument is the Composer and the third an int of flags. The
 * first argument is not read.
 */
public final class SmartRulesSettingsContent implements Function3 {
    public final Context $context;
    public final Function2 $itemContent;
    /**
     * Maps a RuleChoice to a row's action. The result is cast to Function0, so a null return, as
     * RuleChoiceHandler gives for built-in rules, is passed on as a null action.
     */
    public final Function1 $onChoiceSelected;
    /**
     * Supplies the facets that decide whether the optional rows are drawn. It is also the key and
     * input for the platform label mapper.
     */
    public final SmartRulesState $rules;
    /**
     * Fallback value text for every row whose rule is unset in the spec.
     */
    public final String $selectLabel;
    public final SmartFolderSpec $spec;

    public SmartRulesSettingsContent(SmartFolderSpec smartFolderSpec, Context context, String str, Function1 unaryCallback, ComposableLambda itemContent, SmartRulesState smartRulesState) {
        this.$spec = smartFolderSpec;
        this.$context = context;
        this.$selectLabel = str;
        this.$onChoiceSelected = unaryCallback;
        this.$itemContent = itemContent;
        this.$rules = smartRulesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        List list = ShortcutSmartRulesTabKt.decadeYears;
        // The second argument is false only when bit 4 of intValue is set and bit 0 is clear. For
        // example, 16 gives false, 17 gives true and 0 gives true. When the check fails, only
        // composer.V() runs and no rows are drawn.
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            String genreTitle = StringResources.getString(2131888948, composer);
            SmartFolderSpec smartFolderSpec = this.$spec;
            Set genres = SmartFolderSpecEditKt.findGenres(smartFolderSpec);
            // An empty genre set is treated the same as no set, so the row shows $selectLabel
            // instead of joining nothing.
            boolean noGenres = genres.isEmpty();
            String historyLabel = null;
            if (noGenres) {
                genres = null;
            }
            String genreLabels;
            if (genres == null) {
                composer.c0(-505139507);
                composer.q(false);
                genreLabels = null;
            } else {
                composer.c0(-1263220812);
                Context context = this.$context;
                boolean changed = composer.h(context);
                Object rememberedValue = composer.N();
                // The ContextLabelMapper is rebuilt only when composer.h reports the Context as
                // changed or nothing is stored yet. It is the transform joinToString applies to
                // each genre.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ContextLabelMapper(context, 12);
                    composer.m0(rememberedValue);
                }
                genreLabels = CollectionUtils.joinToString(genres, null, null, null, (Function1) rememberedValue, 31);
                composer.q(false);
            }
            String selectLabel = this.$selectLabel;
            // With no genres, the row shows the shared $selectLabel.
            String genreValue = genreLabels == null ? selectLabel : genreLabels;
            ImageVector genreIcon = ListIcons.category();
            Function1 unaryCallback = this.$onChoiceSelected;
            // Each row hands its own RuleChoice to the same $onChoiceSelected, so one handler
            // serves every row. The handler runs during layout, not when the row is used.
            Function0 function0 = (Function0) unaryCallback.invoke(RuleChoice.Genre);
            Function2 binaryInvokable = this.$itemContent;
            SettingsListItemsKt.SettingsListItem(genreTitle, null, genreValue, genreIcon, false, false, null, function0, null, null, false,
                    false, false, binaryInvokable, null, composer, 0, 0, 49010);
            String playersTitle = StringResources.getString(2131888956, composer);
            // A null result means the spec has no players rule, and the row falls back to
            // $selectLabel.
            Number minPlayers = SmartFolderSpecEditKt.findMinPlayers(smartFolderSpec);
            String playersLabel;
            if (minPlayers == null) {
                composer.c0(-504786014);
                composer.q(false);
                playersLabel = null;
            } else {
                composer.c0(-504786013);
                // The minimum is truncated to an int before formatting, so a Number of 2.7 is
                // formatted as 2.
                playersLabel = StringResources.getFormattedString(2131888957, new Object[]{minPlayers.intValue()}, composer);
                composer.q(false);
            }
            String playersValue = playersLabel == null ? selectLabel : playersLabel;
            SettingsListItemsKt.SettingsListItem(playersTitle, null, playersValue, ListFilters.icon(), false, false, null,
                    (Function0) unaryCallback.invoke(RuleChoice.Players), null, null, false, false, false, binaryInvokable, null,
                    composer, 0, 0, 49010);
            String modeTitle = StringResources.getString(2131888955, composer);
            SmartPlayMode findMode = SmartFolderSpecEditKt.findMode(smartFolderSpec);
            String modeLabel;
            if (findMode == null) {
                composer.c0(-504425639);
                composer.q(false);
                modeLabel = null;
            } else {
                composer.c0(-504425638);
                // Only ordinals 0 and 1 of SmartPlayMode map to labels. Any other ordinal goes to
                // WhenErrors.noBranchMatched, and invoke returns null before the remaining rows
                // are drawn.
                int ordinal = findMode.ordinal();
                int labelRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    labelRes = 2131888931;
                } else {
                    labelRes = 2131888917;
                }
                modeLabel = StringResources.getString(labelRes, composer);
                composer.q(false);
            }
            String modeValue = modeLabel == null ? selectLabel : modeLabel;
            SettingsListItemsKt.SettingsListItem(modeTitle, null, modeValue, ListIcons.list(), false, false, null,
                    (Function0) unaryCallback.invoke(RuleChoice.Mode), null, null, false, false, false, binaryInvokable, null,
                    composer, 0, 0, 49010);
            SmartRulesState smartRulesState = this.$rules;
            SmartFacets smartFacets = smartRulesState.facets;
            // The platform row is skipped only when the facets list no platforms and the spec has
            // none selected. A selected platform is therefore still shown even when no facet
            // offers platforms.
            if (smartFacets.platforms.isEmpty() && SmartFolderSpecEditKt.findPlatforms(smartFolderSpec).isEmpty()) {
                composer.c0(-503718497);
                composer.q(false);
            } else {
                composer.c0(-504124039);
                String platformTitle = StringResources.getString(2131888961, composer);
                Set platforms = SmartFolderSpecEditKt.findPlatforms(smartFolderSpec);
                // As with genres, an empty selection is turned into null so the value falls back
                // to $selectLabel.
                if (platforms.isEmpty()) {
                    platforms = null;
                }
                String platformLabels;
                if (platforms == null) {
                    composer.c0(-503954160);
                    composer.q(false);
                    platformLabels = null;
                } else {
                    composer.c0(-1263182575);
                    // Keyed on the whole SmartRulesState, so a new state object rebuilds the
                    // SmartRuleLabelMapper used as joinToString's transform for each platform.
                    boolean changed2 = composer.h(smartRulesState);
                    Object rememberedValue2 = composer.N();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new SmartRuleLabelMapper(smartRulesState, 0);
                        composer.m0(rememberedValue2);
                    }
                    platformLabels = CollectionUtils.joinToString(platforms, null, null, null, (Function1) rememberedValue2, 31);
                    composer.q(false);
                }
                String platformValue = platformLabels == null ? selectLabel : platformLabels;
                SettingsListItemsKt.SettingsListItem(platformTitle, null, platformValue, MathUtils.icon(), false, false, null,
                        (Function0) unaryCallback.invoke(RuleChoice.Platform), null, null, false, false, false, binaryInvokable,
                        null, composer, 0, 0, 49010);
                composer.q(false);
            }
            String decadeTitle = StringResources.getString(2131888945, composer);
            // A null range means no year rule. A range that exists but has neither bound set takes
            // the last branch below.
            SmartCondition.YearRange findYearRange = SmartFolderSpecEditKt.findYearRange(smartFolderSpec);
            String yearLabel;
            if (findYearRange == null) {
                composer.c0(-503579556);
                composer.q(false);
                yearLabel = null;
            } else {
                composer.c0(-503579555);
                Integer start = findYearRange.start;
                Integer end = findYearRange.end;
                // a range of exactly ten years is shown as a decade
                decade: {
                    // Start 1990 with end 1999 matches, because 1990 + 9 = 1999, so the decade
                    // format is filled with 1990. Start 1990 with end 2000 falls through to the
                    // range case.
                    if (start != null) {
                        int decadeEnd = start.intValue() + 9;
                        if (end != null && end.intValue() == decadeEnd) {
                            composer.c0(1590218716);
                            yearLabel = StringResources.getFormattedString(2131888946, new Object[]{start}, composer);
                            composer.q(false);
                            break decade;
                        }
                    }
                    // The remaining cases join with an en dash: both bounds give "1990–2005", only
                    // a start gives "1990–", and only an end gives "–2005".
                    if (start != null && end != null) {
                        composer.c0(1590221552);
                        composer.q(false);
                        yearLabel = start + "\u2013" + end;
                    } else if (start != null) {
                        composer.c0(1590222573);
                        composer.q(false);
                        yearLabel = start + "\u2013";
                    } else if (end != null) {
                        composer.c0(1590223435);
                        composer.q(false);
                        yearLabel = "\u2013" + end;
                    } else {
                        // A range with neither bound still gets a fixed string resource rather
                        // than $selectLabel.
                        yearLabel = ComposeGroupStrings.stringInGroup(composer, 1590224077, 2131888941, composer, false);
                    }
                }
                composer.q(false);
            }
            String yearValue = yearLabel == null ? selectLabel : yearLabel;
            ImageVector decadeIcon = Objects2.icon();
            SettingsListItemsKt.SettingsListItem(decadeTitle, null, yearValue, decadeIcon, false, false, null,
                    (Function0) unaryCallback.invoke(RuleChoice.Decade), null, null, false, false, false, binaryInvokable, null,
                    composer, 0, 0, 49010);
            // Series follows the platform rule: it is hidden only when the facet list is empty and
            // the spec has no series. The stored string is shown as is, with no mapping.
            if (smartFacets.series.isEmpty() && SmartFolderSpecEditKt.findSeries(smartFolderSpec) == null) {
                composer.c0(-502956641);
                composer.q(false);
            } else {
                composer.c0(-503295874);
                String seriesTitle = StringResources.getString(2131888959, composer);
                String findSeries = SmartFolderSpecEditKt.findSeries(smartFolderSpec);
                if (findSeries == null) {
                    findSeries = selectLabel;
                }
                SettingsListItemsKt.SettingsListItem(seriesTitle, null, findSeries, ListIcons.list(), false, false, null,
                        (Function0) unaryCallback.invoke(RuleChoice.Series), null, null, false, false, false, binaryInvokable,
                        null, composer, 0, 0, 49010);
                composer.q(false);
            }
            // Developer uses the same visibility rule as series and shows the raw spec value, or
            // $selectLabel when there is none.
            if (smartFacets.developers.isEmpty() && SmartFolderSpecEditKt.findDeveloper(smartFolderSpec) == null) {
                composer.c0(-502528097);
                composer.q(false);
            } else {
                composer.c0(-502865408);
                String developerTitle = StringResources.getString(2131888947, composer);
                String findDeveloper = SmartFolderSpecEditKt.findDeveloper(smartFolderSpec);
                if (findDeveloper == null) {
                    findDeveloper = selectLabel;
                }
                SettingsListItemsKt.SettingsListItem(developerTitle, null, findDeveloper, DeveloperIcons.icon(), false, false, null,
                        (Function0) unaryCallback.invoke(RuleChoice.Developer), null, null, false, false, false, binaryInvokable,
                        null, composer, 0, 0, 49010);
                composer.q(false);
            }
            // Publisher uses the same rule again. Its icon is the only one built here rather than
            // taken from a shared icon helper.
            if (smartFacets.publishers.isEmpty() && SmartFolderSpecEditKt.findPublisher(smartFolderSpec) == null) {
                composer.c0(-502100545);
                composer.q(false);
            } else {
                composer.c0(-502436895);
                String publisherTitle = StringResources.getString(2131888958, composer);
                String findPublisher = SmartFolderSpecEditKt.findPublisher(smartFolderSpec);
                if (findPublisher == null) {
                    findPublisher = selectLabel;
                }
                // the store icon is built once and cached
                ImageVector storeIcon = IconCache.storeIcon;
                // The path is drawn on a 24 by 24 viewport only while IconCache.storeIcon is null.
                // After the first build, every later pass reads the stored ImageVector.
                if (storeIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Store", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = new SolidColor(Color.DEFAULT);
                    PathBuilder2 path = new PathBuilder2();
                    path.moveTo(5.0F, 6.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.lineTo(5.0F, 4.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                    path.close();
                    path.moveTo(20.16F, 7.8F);
                    path.curveToRelative(-0.09F, -0.46F, -0.5F, -0.8F, -0.98F, -0.8F);
                    path.lineTo(4.82F, 7.0F);
                    path.curveToRelative(-0.48F, 0.0F, -0.89F, 0.34F, -0.98F, 0.8F);
                    path.lineToRelative(-1.0F, 5.0F);
                    path.curveToRelative(-0.12F, 0.62F, 0.35F, 1.2F, 0.98F, 1.2F);
                    path.lineTo(4.0F, 14.0F);
                    path.verticalLineToRelative(5.0F);
                    path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.horizontalLineToRelative(8.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.verticalLineToRelative(-5.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(5.0F);
                    path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                    path.verticalLineToRelative(-5.0F);
                    path.horizontalLineToRelative(0.18F);
                    path.curveToRelative(0.63F, 0.0F, 1.1F, -0.58F, 0.98F, -1.2F);
                    path.lineToRelative(-1.0F, -5.0F);
                    path.close();
                    path.moveTo(12.0F, 18.0F);
                    path.lineTo(6.0F, 18.0F);
                    path.verticalLineToRelative(-4.0F);
                    path.horizontalLineToRelative(6.0F);
                    path.verticalLineToRelative(4.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                    storeIcon = builder.build();
                    IconCache.storeIcon = storeIcon;
                }
                SettingsListItemsKt.SettingsListItem(publisherTitle, null, findPublisher, storeIcon, false, false, null,
                        (Function0) unaryCallback.invoke(RuleChoice.Publisher), null, null, false, false, false, binaryInvokable,
                        null, composer, 0, 0, 49010);
                composer.q(false);
            }
            String historyTitle = StringResources.getString(2131888951, composer);
            SmartHistory findHistory = SmartFolderSpecEditKt.findHistory(smartFolderSpec);
            // historyLabel was set to null at the top and is only filled here. An unset history
            // therefore falls back to $selectLabel, and a set one is named through
            // ShortcutSmartRulesTabKt.historyLabelRes.
            if (findHistory == null) {
                composer.c0(-501958535);
            } else {
                composer.c0(-501958534);
                historyLabel = StringResources.getString(ShortcutSmartRulesTabKt.historyLabelRes(findHistory), composer);
            }
            // Both history branches share this single q(false) call, whereas the other rows make
            // the call inside each branch.
            composer.q(false);
            SettingsListItemsKt.SettingsListItem(historyTitle, null, historyLabel == null ? selectLabel : historyLabel,
                    CoroutineUtils.icon(), false, false, null, (Function0) unaryCallback.invoke(RuleChoice.History), null, null,
                    false, false, false, binaryInvokable, null, composer, 0, 0, 49010);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
