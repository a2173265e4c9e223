/*
 * Renders one chat bubble as a layout node containing up to three texts. The first is an optional
 * sender label. The second is either the caller's content lambda or a fallback text. The third is
 * a timestamp label. Sender and timestamp colours come from combining the theme's tints with the
 * bubble colour. The timestamp text is worked out from a remembered "current time" state, which is
 * created at first composition and handed to a launched effect.
 */
package com.k2.consolelauncher.core.presentation.chat;

import com.k2.consolelauncher.ui.theme.ClTheme;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java.lang.Object;
import unnamed.AtomicHelper;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CoroutineUtils;
import unnamed.DrawContextHelper;
import unnamed.FontStyleSpec;
import unnamed.FontWeightSpec;
import unnamed.HorizontalArrangement;
import unnamed.IconFactoryDefault;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierTag;
import androidx.compose.runtime.MutableState;
import unnamed.PaddingModifier;
import unnamed.RowColumnLayout;
import unnamed.SizeModifier;
import unnamed.TextAlignSpec;
import unnamed.TextComposables;
import unnamed.ThemeTokens2;
import kotlin.Unit;

public final class ChatBubbleContent implements Function2 {
    public final boolean $bold;
    /**
     * Base colour for the bubble text. It is used as-is for the fallback text and combined with
     * the theme's sender and timestamp tints for the other two labels.
     */
    public final long $color;
    public final Function2 $content;
    public final String $fallbackText;
    public final boolean $isOwn;
    public final String $senderName;
    /**
     * Epoch milliseconds of the message. It is compared against the remembered current-time state
     * to build the timestamp label.
     */
    public final long $timestamp;

    public ChatBubbleContent(String senderName, long color, Function2 content, String fallbackText, boolean bold, long timestamp, boolean isOwn) {
        this.$senderName = senderName;
        this.$color = color;
        this.$content = content;
        this.$fallbackText = fallbackText;
        this.$bold = bold;
        this.$timestamp = timestamp;
        this.$isOwn = isOwn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        List list = ChatPaneKt.quickReplies;
        // When the low two bits of changed equal 2, the composer may skip this body. In that case
        // control falls through to skipToGroupEnd at the bottom.
        boolean shouldRender = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            Modifier b = Modifier.Companion;
            Modifier padded = PaddingModifier.padding(IconFactoryDefault.defaults(b), 8.0F);
            MeasurePolicy policy = RowColumnLayout.measurePolicy(ComposeUtilsKt.defaultArrangement, HorizontalArrangement.defaultAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = DrawContextHelper.materializeModifier(composer, padded);
            Function0 constructor = ComposeNodeSlots.nodeFactory;
            // The node is created on first composition (inserting) and reused afterwards. Every
            // slot update and child below must sit between this call and the endGroup(true) at the
            // end.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateSlot(ComposeNodeSlots.setMeasurePolicy, composer, policy);
            ComposeUtils.updateSlot(ComposeNodeSlots.setLocals, composer, locals);
            Integer num = hashCode;
            ComposeUtils.updateSlot(ComposeNodeSlots.setCompositeKeyHash, composer, num);
            ComposeUtils.runSlot(ComposeNodeSlots.applyKeyHash, composer);
            ComposeUtils.updateSlot(ComposeNodeSlots.setModifier, composer, materialized);
            String str = this.$senderName;
            long j = this.$color;
            // Both branches open and close a replace group with their own key. This keeps the
            // group structure consistent when the sender name switches between null and non-null.
            if (str != null) {
                composer.startReplaceGroup(1975719107);
                long g = Color.combine(ClTheme.current(composer).palette.senderTint, j);
                long j2 = ((ThemeTokens2) composer.consume(LocalThemeTokens.KEY)).typography.labelStyle.spanStyle.fontSize;
                FontWeightSpec weight = FontWeightSpec.EMPHASIZED;
                TextComposables.Text(str, ModifierTag.testTag(b, "chat_sender"), g, null, j2, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1572912, 0, 262056);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1976103228);
                composer.endGroup(false);
            }
            Function2 content = this.$content;
            // A non-null content lambda replaces the fallback text completely. It is invoked with
            // changed flags 0, so it is not told that any input is unchanged.
            if (content != null) {
                composer.startReplaceGroup(1976143590);
                content.invoke(composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1976211635);
                long t = ((ThemeTokens2) composer.consume(LocalThemeTokens.KEY)).typography.bodyStyle.spanStyle.fontSize;
                // Bold maps to a font weight here; null leaves the
                // default weight.
                FontWeightSpec fontWeight = this.$bold ? FontWeightSpec.EMPHASIZED : null;
                TextComposables.Text(this.$fallbackText, null, j, null, t, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262058);
                composer.endGroup(false);
            }
            Object c2 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The current-time state is seeded with System.currentTimeMillis only when the slot is
            // empty. Later recompositions reuse the same state object.
            if (c2 == empty) {
                c2 = AtomicHelper.mutableLongState(System.currentTimeMillis());
                composer.updateRememberedValue(c2);
            }
            MutableState val = (MutableState) c2;
            Object c3 = composer.rememberedValue();
            if (c3 == empty) {
                c3 = new ChatPaneKt$rememberFormattedTimestamp$1$1(val, null);
                composer.updateRememberedValue(c3);
            }
            // The effect is keyed on Unit.INSTANCE, a constant key, so recomposition alone does
            // not give it a new key.
            CoroutineUtils.launchedEffect((Function2) c3, composer, unit);
            long now = ((Number) val.getValue()).longValue();
            long timestamp = this.$timestamp;
            // Elapsed time is computed in milliseconds. For example, 150000 gives 150000/60000 =
            // 2, so "2m ago". A value of 7200000 gives "2h ago". A timestamp in the future gives a
            // negative difference, which is below 60000, so "now".
            long longValue = now - timestamp;
            // Relative label for the last day, a short date beyond that.
            String fo;
            if (longValue < 60000L) {
                fo = "now";
            } else if (longValue < 3600000L) {
                fo = longValue / 60000L + "m ago";
            } else if (longValue < 86400000L) {
                fo = longValue / 3600000L + "h ago";
            } else {
                // A new formatter is built on each pass through this branch, using the device's
                // default locale.
                fo = new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(timestamp));
            }
            long timeColor = Color.combine(ClTheme.current(composer).palette.timestampTint, j);
            long timeSize = ((ThemeTokens2) composer.consume(LocalThemeTokens.KEY)).typography.labelStyle.spanStyle.fontSize;
            // Own messages and others' messages get different TextAlignSpec values. The
            // fillMaxWidth modifier on the text is what gives the alignment room to take effect.
            int align = this.$isOwn ? 6 : 5;
            TextComposables.Text(fo, SizeModifier.fillMaxWidth(b, 1.0F), timeColor, null, timeSize, null, null, null, 0L, new TextAlignSpec(align), 0L, 0, false, 0, 0, null, null, composer,
                    48, 0, 261096);
            // Closes the reusable node opened by startReusableNode.
            composer.endGroup(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }

}
