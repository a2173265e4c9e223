/*
 * Builds one notification row as a two-argument invokable that takes a Composer and an int of
 * flags. When composer.S accepts the flags, it emits a row node. The row holds either a
 * ServiceAvatar with an optional provider badge or a NotificationIconWell. It then holds a
 * weighted column with the body text, an optional progress indicator and an optional caption
 * title. Row and column nodes are set up with the same sequence: measure policy, locals, composite
 * key hash, node update, then modifier. Otherwise only composer.V is called.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NotificationAvatar;
import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.core.presentation.components.ServiceAvatarKt;
import com.k2.consolelauncher.ui.theme.ClTheme;

public final class NotificationAvatarComposable implements BinaryInvokable {
    public final NotificationAvatar avatar;
    /**
     * When true, the avatar branch is bypassed even if an avatar exists, and the value is passed
     * on to NotificationIconWell.
     */
    public final boolean compact;
    public final NotificationIcon icon;
    /**
     * Passed to both icon paths: the PanelComposable content and NotificationIconWell.
     */
    public final boolean flag;

    public final String title;

    /**
     * Serves as the caption text color and as the first color argument of both progress
     * indicators.
     */
    public final long titleColor;

    public final String text;

    /**
     * null draws no indicator. NaN selects the indeterminate indicator. Any other value, including
     * 0, selects the determinate one.
     */
    public final Float progress;

    /**
     * fillColor is combined with the theme primary color, and contentColor is then applied through
     * Objects2.overrideWith to give the indicator color.
     */
    public final long fillColor;
    public final long contentColor;

    public NotificationAvatarComposable(
            NotificationAvatar avatar,
            boolean compact,
            NotificationIcon icon,
            boolean flag,
            String title,
            long titleColor,
            String text,
            Float progress,
            long fillColor,
            long contentColor)
    {
        this.avatar = avatar;
        this.compact = compact;
        this.icon = icon;
        this.flag = flag;
        this.title = title;
        this.titleColor = titleColor;
        this.text = text;
        this.progress = progress;
        this.fillColor = fillColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        int intValue = (Integer) p2;

        // The body runs only when composer.S returns true for the low flag bit and for whether the
        // low two bits differ from 2. For example, flags 2 pass false as the second argument.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            VerticalAlignment rowAlignment = HorizontalArrangement.rowAlignment;
            SpacedArrangement rowSpacing = new SpacedArrangement(12.0F, true, new CoroutineErrors(12));

            ModifierCompanion companion = ModifierCompanion.INSTANCE;

            Modifier rowModifier = LazyFactory.padding(
                    SizeModifier.minSizeDefault(companion, 56.0F, 0.0F, 2),
                    8.0F,
                    8.0F,
                    10.0F,
                    8.0F
            );
            RowPolicy rowPolicy = RowLayout.rowPolicy(rowSpacing, rowAlignment, composer, 54);
            // The key hash comes from composer.T and is stored on the node through
            // setCompositeKeyHash.
            int rowHash = Long.hashCode(composer.T);
            CompositionLocals rowLocals = composer.l();
            Modifier rowMaterialized = DrawContextHelper.materialize(composer, rowModifier);

            ComposeNodeFactory loadValue = ComposeNodeDefaults.nodeFactory;

            composer.g0();
            // composer.S read as a field decides between k(loadValue) and p0 before the setters
            // run.
            if (composer.S) {
                composer.k(loadValue);
            } else {
                composer.p0();
            }
            NodeSetter s = ComposeNodeDefaults.setMeasurePolicy;
            // The setters follow a fixed order that the column node repeats later, where the hash
            // and the update are combined in NodeUpdates.setHashAndApply.
            Errors2.set(s, composer, rowPolicy);
            NodeSetter s2 = ComposeNodeDefaults.setLocals;
            Errors2.set(s2, composer, rowLocals);
            Integer integer = rowHash;
            NodeSetter s3 = ComposeNodeDefaults.setCompositeKeyHash;
            Errors2.set(s3, composer, integer);
            NodeUpdater s4 = ComposeNodeDefaults.nodeUpdate;
            Errors2.apply(s4, composer);
            NodeSetter s5 = ComposeNodeDefaults.setModifier;
            Errors2.set(s5, composer, rowMaterialized);

            NotificationAvatar avatar = this.avatar;
            boolean compactValue = this.compact;
            NotificationIcon icon = this.icon;
            boolean flag = this.flag;

            // Each branch opens with its own c0 key and ends with q(false), so the calls stay
            // paired in both arms.
            if (avatar != null && !compactValue) {
                composer.c0(897863327);

                String avatarUrlValue = avatar.url;
                String providerIdValue = avatar.providerId;

                ContentLambda providerBadge;
                // Without a providerId, ServiceAvatar receives null in place of a badge lambda.
                if (providerIdValue == null) {
                    composer.c0(898117557);
                    composer.q(false);
                    providerBadge = null;
                } else  {
                    composer.c0(898117558);
                    providerBadge = CoreUtils.composableLambda(1117435705, new ComposeContentLambda8(providerIdValue, 28), composer);
                    composer.q(false);
                }

                Modifier containerModifier = ModifierTag.testTag(
                        companion,
                        "notification-avatar"
                );
                // The icon and flag go into a PanelComposable lambda, which ServiceAvatar draws as
                // content at size 40.
                ContentLambda contentValue = CoreUtils.composableLambda(-877627244, new PanelComposable(icon, flag, 2), composer);
                ServiceAvatarKt.ServiceAvatar(
                        avatarUrlValue,
                        40.0F,
                        contentValue,
                        containerModifier,
                        providerBadge,
                        composer,
                        3504
                );
                composer.q(false);
            } else  {
                composer.c0(898303372);

                NotificationBoxKt.NotificationIconWell(
                        icon,
                        compactValue,
                        flag,
                        composer,
                        0
                );
                composer.q(false);

            }

            WeightModifier rowScope = new WeightModifier(1.0F, true);
            {
                // The column is laid out with 6 spacing, and its only modifier is the
                // WeightModifier(1, true) built above.
                ColumnPolicy p1Value = RowColumnLayout.columnPolicy(
                        new SpacedArrangement(6.0F, true, new CoroutineErrors(12)),
                        HorizontalArrangement.columnAlignment,
                        composer,
                        6);

                int columnHash = Long.hashCode(composer.T);
                CompositionLocals l = composer.l();
                Modifier then = DrawContextHelper.materialize(composer, rowScope);

                composer.g0();
                if (composer.S) {
                    composer.k(loadValue);
                } else {
                    composer.p0();
                }
                Errors2.set(s, composer, p1Value);
                Errors2.set(s2, composer, l);
                NodeUpdates.setHashAndApply(columnHash, composer, s3, composer, s4);
                Errors2.set(s5, composer, then);

                LocalKey themeLocal = LocalThemeTokens.local;
                // Text styles come from the ThemeTokens2 read through LocalThemeTokens; this one
                // uses body and the title later uses caption.
                TextStyle bodyStyle = ((ThemeTokens2) composer.j(themeLocal)).typography.body;

                TextComposables.Text(
                        text,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        3,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        24960,
                        110590
                );

                long titleColorValue = this.titleColor;
                Float progressValue = this.progress;
                if (progressValue != null) {
                    composer.c0(-1972900576);

                    {
                        Modifier select = SizeModifier.fillMaxWidth(
                                companion,
                                1.0f
                        );

                        // The color for both indicators is the theme primary combined with
                        // fillColor, then overridden by contentColor.
                        long color = Objects2.overrideWith(
                                ColorOps.combine(ClTheme.tokensFrom(composer).colors.primary, fillColor),
                                contentColor);

                        if (Float.isNaN(progressValue.floatValue())) {
                            composer.c0(-1972635278);
                            ProgressIndicators.IndeterminateIndicator(
                                    select,
                                    titleColorValue,
                                    color,
                                    null,
                                    null,
                                    0.0f,
                                    0.0f,
                                    0.0f,
                                    0.0f,
                                    composer,
                                    6,
                                    504);
                            composer.q(false);
                        } else {
                            composer.c0(-1972488152);
                            // A new DispatchingLambda is built and passed to m0 only when
                            // composer.f(progress) is true or N returned DefaultHolder.EMPTY;
                            // otherwise the value from N is reused.
                            boolean progressChanged = composer.f(progressValue);
                            Object nVar = composer.N();
                            if (progressChanged || nVar == DefaultHolder.EMPTY) {
                                nVar = new DispatchingLambda(progressValue, 4);
                                composer.m0(nVar);
                            }

                            ProgressIndicators.ProgressIndicator(
                                    (ComposableComparator) nVar,
                                    select,
                                    titleColorValue,
                                    color,
                                    null,
                                    null,
                                    0.0f,
                                    0.0f,
                                    null,
                                    0.0f,
                                    0.0f,
                                    composer,
                                    48,
                                    2032);
                            composer.q(false);
                        }
                        composer.q(false);
                    }
                } else  {
                    composer.c0(-1972286497);
                    composer.q(false);
                }

                composer.q(true);
                String titleValue = this.title;
                // A non-null title becomes a caption-styled Text with symmetric padding of 10 and
                // titleColor. A null title takes an empty c0 and q(false) pair.
                if (titleValue != null) {
                    composer.c0(899407065);

                    TextStyle textStyle = ((ThemeTokens2) composer.j(themeLocal)).typography.caption;

                    TextComposables.Text(
                            titleValue,
                            LazyFactory.paddingSymmetric(
                                    companion,
                                    10.0F,
                                    0.0f,
                                    2
                            ),
                            titleColorValue,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            composer,
                            48,
                            0,
                            131064
                    );
                    composer.q(false);

                } else {
                    composer.c0(899567273);
                    composer.q(false);
                }
                composer.q(true);
            }
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
