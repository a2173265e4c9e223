/*
 * Draws an achievements profile summary as composable UI: a header row with an avatar (or the
 * source logo when there is no avatar URL) beside the display name and source label, then an
 * optional formatted total-points line, then a grid of stat tiles. The stats are total points,
 * secondary points, a mastered-game count and a finished-game count, computed here from the
 * profile's game list. They are handed to profileStatSpecs, and the resulting specs are chunked
 * into rows of two. Every layout node is opened with startReusableNode, configured through the
 * node setters and closed with end(true), so nested nodes must be closed innermost first.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.model.AchievementsProfile;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.GameAward;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.CLImageKt;
import com.k2.consolelauncher.core.presentation.components.SourceLogoKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.ProfileStatSpec;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Composable content showing an achievements profile header followed by rows of profile stats. */
public final class AchievementsOverviewContent implements ComposeLambda32 {

    public final AchievementsProfile profile;
    public final Dimens dimens;
    public final AchievementSource source;
    /**
     * Despite its name, this long is passed to Texts.text in the slot where the header texts pass
     * a dimens colour, and it is also forwarded to profileStatSpecs.
     */
    public final long points;
    public final NumberFormat numberFormat;

    public AchievementsOverviewContent(AchievementsProfile profile, Dimens dimens, long points, NumberFormat numberFormat, AchievementSource source) {
        this.profile = profile;
        this.dimens = dimens;
        this.points = points;
        this.numberFormat = numberFormat;
        this.source = source;
    }

    @Override
    public Object invoke(Object objectParameter, Object objectParameter2, Object objectParameter3) {
        UiComposer composer = (UiComposer) objectParameter2;
        int changed = (Integer) objectParameter3;
        // The body runs only when the composer says this call must execute; otherwise
        // skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Header row: avatar or source logo, then name and source label.
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            // Children of the header row are spaced 12 units apart and centred vertically.
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new CoroutineErrors(12)), centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap headerLocals = composer.currentLocalMap();
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier headerModifier = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
            // When the composer is inserting (first composition), a new node is built from the
            // factory; on recomposition the existing node is reused and only the setters below
            // refresh it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            Errors2.set(setMeasurePolicy, composer, headerPolicy);
            NodeSetter setLocalMap = UiNodeOps.SET_LOCAL_MAP;
            Errors2.set(setLocalMap, composer, headerLocals);
            Integer headerKeyHashValue = headerKeyHash;
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            Errors2.set(setKeyHash, composer, headerKeyHashValue);
            NodeInit initNode = UiNodeOps.INIT;
            Errors2.init(initNode, composer);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            Errors2.set(setModifier, composer, headerModifier);

            // The avatar box is a 48-unit square, clipped to the theme's small shape and filled
            // with the card background; its content is centred.
            UiModifier avatarClip = ClipModifiers.clip(SizeModifiers.size(modifier, 48.0F), ClTheme.current(composer).shapes.small);
            Dimens dimens = this.dimens;
            UiModifier avatarModifier = BackgroundModifiers.background(avatarClip, dimens.cardBackground, BasicShapes.RECTANGLE);
            LayoutPolicy avatarPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false);
            int avatarKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap avatarLocals = composer.currentLocalMap();
            UiModifier avatarMaterialized = ModifierMaterializer.materialize(composer, avatarModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Errors2.set(setMeasurePolicy, composer, avatarPolicy);
            Errors2.set(setLocalMap, composer, avatarLocals);
            ComposeHelpers.applyKeyHash(avatarKeyHash, composer, setKeyHash, composer, initNode);
            Errors2.set(setModifier, composer, avatarMaterialized);

            AchievementsProfile profile = this.profile;
            AchievementsSubject subject = profile.subject;
            List games = profile.games;
            Number totalPoints = profile.totalPoints;
            String avatarUrl = subject.avatarUrl;
            AchievementSource source = this.source;
            // The two branches use different replace-group keys so that switching between image
            // and logo replaces the group instead of reusing the other branch's slots.
            if (avatarUrl != null) {
                composer.startReplaceGroup(480193224);
                // The image is sized to match the 48-unit parent box and cropped to fill it.
                CLImageKt.CLImage(subject.avatarUrl, BoxScopeImpl.INSTANCE.matchParentSize(modifier), ContentScales.CROP, null, null, null, null, composer, 3456, 496);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2062714704);
                SourceLogoKt.SourceLogo(source, null, 24.0F, dimens.iconTint, composer, 384, 2);
                composer.end(false);
            }
            // Closes the avatar box node before the text column is opened as the next sibling in
            // the header row.
            composer.end(true);

            // Weight 1 lets the name/label column take the width left over after the avatar.
            WeightModifier columnWeight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, columnWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Errors2.set(setMeasurePolicy, composer, columnPolicy);
            Errors2.set(setLocalMap, composer, columnLocals);
            ComposeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode);
            Errors2.set(setModifier, composer, columnModifier);

            String displayName = subject.displayName;
            ThemeLocal localTheme = ThemeLocals.LOCAL_THEME;
            TextStyleSpec titleStyle = ((ThemeValues) composer.consume(localTheme)).typography.titleStyle;
            Texts.text(displayName, null, dimens.textPrimary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960,
                    110586);
            String sourceLabel = source.label;
            TextStyleSpec captionStyle = ((ThemeValues) composer.consume(localTheme)).typography.captionStyle;
            Texts.text(sourceLabel, null, dimens.textSecondary, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 24576,
                    114682);
            // The first end closes the text column and the second closes the header row, in that
            // nesting order.
            composer.end(true);
            composer.end(true);

            long points = this.points;
            NumberFormat numberFormat = this.numberFormat;
            // A null total points still opens and closes an empty group, so the group structure
            // stays the same shape in both cases; the same pattern is used for the stat groups
            // below.
            if (totalPoints == null) {
                composer.startReplaceGroup(-121472185);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-121472184);
                Object[] formatArgs = new Object[1];
                // totalPoints is formatted as a long, so any fractional part is dropped before
                // formatting.
                formatArgs[0] = numberFormat.format(totalPoints.longValue());
                Texts.text(StringResources.format(2131887585, formatArgs, composer), null, points, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0,
                        null, ((ThemeValues) composer.consume(localTheme)).typography.valueStyle, composer, 0, 24576, 114682);
                composer.end(false);
            }

            LabeledValue totalPointsStat;
            if (totalPoints == null) {
                composer.startReplaceGroup(-121189806);
                composer.end(false);
                // A missing total yields a null stat, which is still passed on to
                // profileStatSpecs.
                totalPointsStat = null;
            } else {
                composer.startReplaceGroup(-121189805);
                long value = totalPoints.longValue();
                String label = StringResources.get(2131887798, composer);
                String formatted = numberFormat.format(value);
                totalPointsStat = new LabeledValue(label, formatted);
                composer.end(false);
            }
            // Secondary points follow the same null-or-formatted rule as total points.
            Number secondaryPoints = profile.secondaryPoints;
            LabeledValue secondaryPointsStat;
            if (secondaryPoints == null) {
                composer.startReplaceGroup(-121064814);
                composer.end(false);
                secondaryPointsStat = null;
            } else {
                composer.startReplaceGroup(-121064813);
                long value = secondaryPoints.longValue();
                String label = StringResources.get(2131887804, composer);
                String formatted = numberFormat.format(value);
                secondaryPointsStat = new LabeledValue(label, formatted);
                composer.end(false);
            }

            String masteredLabel = StringResources.get(2131887799, composer);
            int masteredCount;
            // Counts games whose award is Mastered. For example, awards [Mastered, Beaten,
            // Mastered] give 2 here and 1 in the finished count below.
            if (games.isEmpty()) {
                masteredCount = 0;
            } else {
                Iterator iterator = games.iterator();
                masteredCount = 0;
                while (iterator.hasNext()) {
                    // The count is incremented before the sign test, so wrapping past
                    // Integer.MAX_VALUE to a negative value throws instead of reporting a negative
                    // count.
                    if (((AchievementsGameEntry) iterator.next()).award == GameAward.Mastered && ++masteredCount < 0) {
                        CollectionErrors.throwCountOverflow();
                        throw null;
                    }
                }
            }
            String masteredFormatted = numberFormat.format(Integer.valueOf(masteredCount));
            LabeledValue masteredStat = new LabeledValue(masteredLabel, masteredFormatted);

            String finishedLabel = StringResources.get(2131887796, composer);
            int finishedCount;
            if (games.isEmpty()) {
                finishedCount = 0;
            } else {
                Iterator iterator = games.iterator();
                finishedCount = 0;
                while (iterator.hasNext()) {
                    GameAward award = ((AchievementsGameEntry) iterator.next()).award;
                    // Finished counts Completed, Beaten and Perfect awards; Mastered entries are
                    // not included in this count.
                    if ((award == GameAward.Completed || award == GameAward.Beaten || award == GameAward.Perfect) && ++finishedCount < 0) {
                        CollectionErrors.throwCountOverflow();
                        throw null;
                    }
                }
            }
            String finishedFormatted = numberFormat.format(Integer.valueOf(finishedCount));

            // Stats are laid out two per row.
            for (List row : (ArrayList<List>) ListUtils.chunked(PauseAchievementsOverviewKt.profileStatSpecs(dimens, points, totalPointsStat, secondaryPointsStat, masteredStat,
                    new LabeledValue(finishedLabel, finishedFormatted)), 2)) {
                // One row is drawn per chunk of two specs; for example, 3 specs give a row of two
                // and a row of one. Children are top-aligned with 8-unit spacing.
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new CoroutineErrors(12)), Alignments.TOP, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentLocalMap();
                UiModifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                NodeFactory rowNodeFactory = UiNodeOps.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowNodeFactory);
                } else {
                    composer.useNode();
                }
                Errors2.set(UiNodeOps.SET_MEASURE_POLICY, composer, rowPolicy);
                Errors2.set(UiNodeOps.SET_LOCAL_MAP, composer, rowLocals);
                Integer rowKeyHashValue = rowKeyHash;
                Errors2.set(UiNodeOps.SET_KEY_HASH, composer, rowKeyHashValue);
                Errors2.init(UiNodeOps.INIT, composer);
                // The helper applies the row modifier and returns an iterator over this chunk's
                // specs.
                Iterator stats = ComposeHelpers.applyModifierAndIterate(composer, rowModifier, UiNodeOps.SET_MODIFIER, -875749109, row);
                while (stats.hasNext()) {
                    // Each stat gets weight 1, so the tiles in a row split its width equally.
                    PauseAchievementsOverviewKt.ProfileStat((ProfileStatSpec) stats.next(), new WeightModifier(1.0F, true), composer, 0);
                }
                composer.end(false);
                // Closes the row node opened by startReusableNode for this chunk.
                composer.end(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
