/*
 * Composable body that emits a column node with top arrangement and centered horizontal alignment,
 * and places a bubble's title and subtitle in it. A null or blank title is left out; otherwise it
 * is drawn by MarqueeTitle with the theme's title style and primary text color. The subtitle
 * follows the same rule and is drawn as plain text with the caption style and secondary text
 * color. The fillWidth flag chooses between the bare Modifier and fillWidth(1f) for both the
 * column and the title.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.feature.home.presentation.MarqueeTitleKt;

import kotlin.jvm.functions.Function4;
import unnamed.ActionChain;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BoxAlignment;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ColumnScope;
import unnamed.ComposeNodeDefaults;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CompositionLocal;
import unnamed.DrawContextHelper;
import unnamed.HorizontalAlignment;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import unnamed.RowColumnLayout;
import unnamed.SizeModifier;
import unnamed.StringUtils;
import unnamed.TextAlignValue;
import unnamed.TextComposables;
import unnamed.TextStyleSpec;
import unnamed.ThemeTokens2;
import kotlin.Unit;

/**
 * Column with the bubble's optional title (as a marquee) and subtitle; blank texts are skipped.
 */
public final class StreamBubbleTextContent implements Function4 {
    public final boolean fillWidth;

    public StreamBubbleTextContent(boolean fillWidth) {
        this.fillWidth = fillWidth;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        ColumnScope $this$StreamBubbleText = (ColumnScope) arg0;
        StreamBubbleText bubbleText = (StreamBubbleText) arg1;
        Composer $composer = (Composer) arg2;
        ((Integer) arg3).getClass();
        float f = StreamMenuKt.focusInset;
        $this$StreamBubbleText.getClass();
        bubbleText.getClass();
        String title = bubbleText.title;
        String subtitle = bubbleText.subtitle;
        HorizontalAlignment centerAlign = Alignments.centerHorizontally;
        ActionChain fillScope = Modifier.Companion;
        boolean fillParentWidth = this.fillWidth;
        // When fillWidth is true the column keeps the bare Modifier; when it is false the column
        // gets fillWidth(1f). The same choice is repeated for the title's modifier.
        ActionChain rowModifier = fillParentWidth ? fillScope : SizeModifier.fillWidth(fillScope, 1.0f);
        MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(Arrangements.top, centerAlign, $composer, 48);
        // The key hash is taken before the node starts, because it is written into the node with
        // setKeyHash and then applied.
        int fillRatio = Long.hashCode($composer.compositeKeyHash);
        CompositionLocalMap localScope = $composer.currentCompositionLocalScope();
        ActionChain composedModifier = DrawContextHelper.composeModifier($composer, rowModifier);
        ComposeNodeDefaults.INSTANCE.getClass();
        Function0 applier = ComposeNodeSlots.factory;
        $composer.startReusableNode();
        // A new column node is created only while inserting; otherwise the existing one is reused
        // before the setters update it.
        if ($composer.inserting) {
            $composer.createNode(applier);
        } else {
            $composer.useNode();
        }

        ComposeNodeSetter setPolicy = ComposeNodeSlots.setMeasurePolicy;
        ComposeUtils.setProperty(setPolicy, $composer, columnPolicy);
        ComposeNodeSetter setLocal = ComposeNodeSlots.setLocalMap;
        ComposeUtils.setProperty(setLocal, $composer, localScope);
        Integer modelClass = fillRatio;
        ComposeNodeSetter setModelClass = ComposeNodeSlots.setKeyHash;
        ComposeUtils.setProperty(setModelClass, $composer, modelClass);
        Function2 setBlock = ComposeNodeSlots.applyKeyHash;
        ComposeUtils.applyUpdate(setBlock, $composer);
        ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
        ComposeUtils.setProperty(setModifier, $composer, composedModifier);
        // Both null and blank titles skip the marquee. For example, a title made only of spaces
        // renders nothing but the empty group.
        if (title != null && !StringUtils.isBlank(title)) {
            // Each text branch has its own group key, and the skipped branch still opens and
            // closes an empty group. This keeps the slot table the same shape whichever texts are
            // present.
            $composer.startGroup(1694757389);
            CompositionLocal tokensLocal = LocalThemeTokens.LOCAL;
            TextStyleSpec titleStyle = ((ThemeTokens2) $composer.consume(tokensLocal)).typography.title;
            long titleColor = ((ThemeTokens2) $composer.consume(tokensLocal)).colors.primaryText;
            // The title is placed with the center-start alignment within its modifier's bounds.
            BoxAlignment rowAlign = Alignments.centerStart;
            ActionChain modifier = fillParentWidth ? fillScope : SizeModifier.fillWidth(fillScope, 1.0f);
            MarqueeTitleKt.MarqueeTitle(title, titleStyle, titleColor, modifier, rowAlign, 0.0f, $composer, 24576, 32);
            $composer.endGroup(false);
        } else {
            $composer.startGroup(1695131776);
            $composer.endGroup(false);
        }

        // The subtitle uses the same null-or-blank rule as the title but checks it independently,
        // so a bubble may show only a subtitle.
        if (subtitle != null && !StringUtils.isBlank(subtitle)) {
            $composer.startGroup(1695217584);
            CompositionLocal tokensLocal = LocalThemeTokens.LOCAL;
            TextStyleSpec subtitleStyle = ((ThemeTokens2) $composer.consume(tokensLocal)).typography.caption;
            long subtitleColor = ((ThemeTokens2) $composer.consume(tokensLocal)).colors.secondaryText;
            TextAlignValue textAlign = new TextAlignValue(3);
            TextComposables.text(subtitle, null, subtitleColor, null, 0L, null, null, null, 0L, textAlign, 0L, 2, false, 1, 0, null, subtitleStyle, $composer, 0, 24960, 109562);
            $composer.endGroup(false);
        } else {
            $composer.startGroup(1695589088);
            $composer.endGroup(false);
        }

        // Closes the column node opened by startReusableNode above.
        $composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
