/*
 * Restores saved values and registers dependency definitions, with the branch chosen by the kind
 * fixed at construction. On each invoke call the switch on kind casts the input. Most branches
 * take an Integer, Float, String or List and rebuild one value object, handing list slots to
 * nested restore functions held in fields of b57 and mq1, whose results are either required or
 * allowed to be null. Kind 24 extracts a Throwable's cause, kinds 25 and 26 register singleton
 * factories on a module, and the remaining kinds only check the input's type. The instance keeps
 * no state beyond its kind.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.IidbKeyValidator;
import com.k2.consolelauncher.core.model.FolderViewType;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.model.UserTintSource;
import com.k2.consolelauncher.di.consolidation.ScrapingModuleKt;
import com.k2.consolelauncher.scraper.data.ScraperSearchCache;
import com.k2.consolelauncher.scraper.di.ScraperModuleKt;
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier;
import com.k2.consolelauncher.scraper.domain.ScraperFactory;
import com.k2.consolelauncher.scraper.iidb.IidbApi;
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup;
import com.k2.consolelauncher.scraper.iidb.IidbRateLimiter;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaGateway;
import com.k2.consolelauncher.shortcuts.domain.WebImageGateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.reflect.KClass;

// One function per kind: restores saved values or registers module definitions.
public final class ValueConverter3 implements e83 {
    /**
     * Selects the branch of invoke and is fixed at construction, so each instance acts as one
     * function; a kind outside 0 to 28 reaches the default branch.
     */
    public final int kind;

    public ValueConverter3(int kind) {
        this.kind = kind;
    }

    /**
     * Casts value to the type the chosen branch expects, so a wrong type throws ClassCastException
     * and a null that gets unboxed throws NullPointerException. Any slot restored through
     * Objects.requireNonNull also throws NullPointerException when its nested result is null.
     */
    @Override
    public Object invoke(Object value) {
        int kind = this.kind;
        cx8 unit = cx8.a;
        switch (kind) {
            // Kinds 0, 2, 3, 12, 14, 20, 21 and 23 share this shape: the Integer is unboxed and
            // wrapped in one value class, with no range check.
            case 0: {
                return new rt3((Integer) value);
            }
            case 1: {
                // Rebuilds the list element by element, keeping its size and order; an empty list
                // gives an empty list.
                List list = (List) value;
                ArrayList ranges = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    pw9 rangeSaver = b57.c;
                    // An element that is null, or for which m44.v holds against Boolean.FALSE,
                    // becomes null, and requireNonNull then throws, so one such element aborts the
                    // whole restore. Every other element goes through the function in b57.c's Y
                    // field.
                    po range = m44.v(item, Boolean.FALSE) || item == null ? null : (po) ((e83) rangeSaver.Y).invoke(item);
                    ranges.add(Objects.requireNonNull(range));
                }
                return ranges;
            }
            case 2: {
                return new i43((Integer) value);
            }
            case 3: {
                return new j43((Integer) value);
            }
            case 4: {
                Boolean falseValue = Boolean.FALSE;
                ui8 textUnit;
                // An input for which m44.v holds against Boolean.FALSE takes the fixed ui8.c; any
                // other input must be a two-slot list of a Float size and a type item.
                if (m44.v(value, falseValue)) {
                    textUnit = new ui8(ui8.c);
                } else {
                    List list = (List) value;
                    float size = (Float) list.get(0);
                    Object typeItem = list.get(1);
                    a57 typeSaver = b57.y;
                    m44.v(typeItem, falseValue);
                    // Only a null type item yields null here, which then throws at requireNonNull.
                    // A non-null item goes through b57.y's X function, and its field a is combined
                    // with the size by j45.T into one long.
                    vi8 type = typeItem != null ? (vi8) typeSaver.X.invoke(typeItem) : null;
                    long packed = j45.T(size, Objects.requireNonNull(type).a);
                    textUnit = new ui8(packed);
                }
                return textUnit;
            }
            case 5: {
                // Integer 0 and 1, as tested by m44.v, select two distinct vi8 constants; any
                // value passing neither test falls back to vi8(0L).
                return m44.v(value, Integer.valueOf(0)) ? new vi8(8589934592L)
                        : m44.v(value, Integer.valueOf(1)) ? new vi8(4294967296L) : new vi8(0L);
            }
            case 6: {
                nm5 offset;
                // An input for which m44.v holds against Boolean.FALSE restores the fixed nm5
                // constant; otherwise the list holds two Floats, x then y.
                if (m44.v(value, Boolean.FALSE)) {
                    offset = new nm5(9205357640488583168L);
                } else {
                    List list = (List) value;
                    float x = (Float) list.get(0);
                    float y = (Float) list.get(1);
                    // Puts x's raw bits in the high 32 bits and y's in the low 32, and the mask
                    // stops a negative y from sign-extending over x. Example: x = 1.0f
                    // (0x3F800000) and y = 2.0f (0x40000000) give 0x3F80000040000000. Unmasked, y
                    // = -1.0f (0xBF800000) would widen to 0xFFFFFFFFBF800000 and erase x.
                    long packed = (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
                    offset = new nm5(packed);
                }
                return offset;
            }
            case 7: {
                List list = (List) value;
                ArrayList locales = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    pw9 localeSaver = b57.B;
                    // Uses the same per-element rule as kind 1, through b57.B's Y function, and
                    // wraps the result in sq4; an empty input gives an sq4 over an empty list.
                    rq4 locale = m44.v(item, Boolean.FALSE) || item == null ? null : (rq4) ((e83) localeSaver.Y).invoke(item);
                    locales.add(Objects.requireNonNull(locale));
                }
                return new sq4(locales);
            }
            case 8: {
                // A null value makes Locale.forLanguageTag throw NullPointerException.
                String languageTag = (String) value;
                Locale locale = Locale.forLanguageTag(languageTag);
                // A malformed tag parses to the undetermined locale, whose re-emitted tag is
                // "und"; for example, "en_US" uses an underscore instead of a hyphen. Such a tag
                // prints the warning to standard error but is still wrapped and returned, never
                // rejected.
                if (m44.v(locale.toLanguageTag(), "und")) {
                    System.err.println("The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                }
                return new rq4(locale);
            }
            case 9: {
                List list = (List) value;
                // Slot 0 is the required String. The styles in slot 1 may restore to null, and
                // that null is passed on to am4 without error.
                String text = (String) Objects.requireNonNull(list.get(0));
                Object stylesItem = list.get(1);
                pw9 stylesSaver = b57.j;
                di8 styles = m44.v(stylesItem, Boolean.FALSE) || stylesItem == null ? null : (di8) ((e83) stylesSaver.Y).invoke(stylesItem);
                return new am4(text, styles);
            }
            case 10: {
                List list = (List) value;
                pl4 defaultStyle = pl4.d;
                // Reads three slots in list order (alignment, trim, mode). Each goes through an
                // a57 X function and each is required non-null.
                Object alignmentItem = list.get(0);
                float defaultAlignment = ml4.b;
                a57 alignmentSaver = b57.D;
                Boolean falseValue = Boolean.FALSE;
                m44.v(alignmentItem, falseValue);
                // Only a null slot yields null for these a57 restores; any other item, including
                // Boolean.FALSE, is handed to the X function.
                ml4 alignment = alignmentItem != null ? (ml4) alignmentSaver.X.invoke(alignmentItem) : null;
                float alignmentValue = Objects.requireNonNull(alignment).a;
                Object trimItem = list.get(1);
                a57 trimSaver = b57.E;
                m44.v(trimItem, falseValue);
                ol4 trim = trimItem != null ? (ol4) trimSaver.X.invoke(trimItem) : null;
                int trimValue = Objects.requireNonNull(trim).a;
                Object modeItem = list.get(2);
                a57 modeSaver = b57.F;
                m44.v(modeItem, falseValue);
                nl4 mode = modeItem != null ? (nl4) modeSaver.X.invoke(modeItem) : null;
                int modeValue = Objects.requireNonNull(mode).a;
                // The constructor order is trim, mode, alignment, while the list order is
                // alignment, trim, mode, so a change to either side must keep this mapping.
                return new pl4(trimValue, modeValue, alignmentValue);
            }
            case 11: {
                float fraction = (Float) value;
                // The fraction is first given to ml4.a and then wrapped unchanged.
                ml4.a(fraction);
                return new ml4(fraction);
            }
            case 12: {
                return new ol4((Integer) value);
            }
            case 13: {
                List list = (List) value;
                // Layout: slot 0 holds the kind constant, slot 1 the payload, slots 2 and 3 the
                // Integer start and end, and slot 4 the required String tag.
                to type = (to) Objects.requireNonNull(list.get(0));
                int start = (Integer) list.get(2);
                int end = (Integer) list.get(3);
                String tag = (String) Objects.requireNonNull(list.get(4));
                po range;
                // Dispatch uses ordinal() of slot 0, so the mapping follows declaration order.
                // Ordinals 0 to 5 restore the payload through the Y functions of b57.h, i, d, e, f
                // and g in turn, each required non-null. Ordinal 6 takes the payload as a plain
                // required String for j28.
                switch (type.ordinal()) {
                    case 0: {
                        Object item = list.get(1);
                        pw9 saver = b57.h;
                        kw5 paragraphStyle = m44.v(item, Boolean.FALSE) || item == null ? null : (kw5) ((e83) saver.Y).invoke(item);
                        range = new po(start, end, Objects.requireNonNull(paragraphStyle), tag);
                        break;
                    }
                    case 1: {
                        Object item = list.get(1);
                        pw9 saver = b57.i;
                        cx7 spanStyle = m44.v(item, Boolean.FALSE) || item == null ? null : (cx7) ((e83) saver.Y).invoke(item);
                        range = new po(start, end, Objects.requireNonNull(spanStyle), tag);
                        break;
                    }
                    case 2: {
                        Object item = list.get(1);
                        pw9 saver = b57.d;
                        j39 verbatim = m44.v(item, Boolean.FALSE) || item == null ? null : (j39) ((e83) saver.Y).invoke(item);
                        range = new po(start, end, Objects.requireNonNull(verbatim), tag);
                        break;
                    }
                    case 3: {
                        Object item = list.get(1);
                        pw9 saver = b57.e;
                        dz8 urlAnnotation = m44.v(item, Boolean.FALSE) || item == null ? null : (dz8) ((e83) saver.Y).invoke(item);
                        range = new po(start, end, Objects.requireNonNull(urlAnnotation), tag);
                        break;
                    }
                    case 4: {
                        Object item = list.get(1);
                        pw9 saver = b57.f;
                        bm4 clickable = m44.v(item, Boolean.FALSE) || item == null ? null : (bm4) ((e83) saver.Y).invoke(item);
                        range = new po(start, end, Objects.requireNonNull(clickable), tag);
                        break;
                    }
                    case 5: {
                        Object item = list.get(1);
                        pw9 saver = b57.g;
                        am4 link = m44.v(item, Boolean.FALSE) || item == null ? null : (am4) ((e83) saver.Y).invoke(item);
                        range = new po(start, end, Objects.requireNonNull(link), tag);
                        break;
                    }
                    case 6: {
                        String text = (String) Objects.requireNonNull(list.get(1));
                        range = new po(start, end, new j28(text), tag);
                        break;
                    }
                    default:
                        // Any other ordinal calls cd2.f(), and if that call returns, the result is
                        // null.
                        cd2.f();
                        range = null;
                        break;
                }
                return range;
            }
            case 14: {
                return new nl4((Integer) value);
            }
            case 15: {
                // Kinds 15 and 16 accept only a String; a null input fails at requireNonNull.
                String text = value != null ? (String) value : null;
                return new j39(Objects.requireNonNull(text));
            }
            case 16: {
                String text = value != null ? (String) value : null;
                return new dz8(Objects.requireNonNull(text));
            }
            case 17: {
                List list = (List) value;
                // Nine slots arrive in constructor order: align, direction, line height, indent,
                // platform style, line-height style, line break, hyphens, motion. Align,
                // direction, line height, line break and hyphens are required and unwrapped to
                // their field a. Indent, platform style, line-height style and motion may be null
                // and are passed as objects.
                Object alignItem = list.get(0);
                a57 alignSaver = b57.s;
                Boolean falseValue = Boolean.FALSE;
                m44.v(alignItem, falseValue);
                me8 textAlign = alignItem != null ? (me8) alignSaver.X.invoke(alignItem) : null;
                int alignValue = Objects.requireNonNull(textAlign).a;
                Object directionItem = list.get(1);
                a57 directionSaver = b57.t;
                m44.v(directionItem, falseValue);
                rf8 textDirection = directionItem != null ? (rf8) directionSaver.X.invoke(directionItem) : null;
                int directionValue = Objects.requireNonNull(textDirection).a;
                Object lineHeightItem = list.get(2);
                vi8[] unitTypes = ui8.b;
                a57 lineHeightSaver = b57.x;
                m44.v(lineHeightItem, falseValue);
                ui8 lineHeight = lineHeightItem != null ? (ui8) lineHeightSaver.X.invoke(lineHeightItem) : null;
                long lineHeightValue = Objects.requireNonNull(lineHeight).a;
                Object indentItem = list.get(3);
                oh8 defaultIndent = oh8.c;
                pw9 indentSaver = b57.m;
                // The pw9 restores skip both null items and items for which m44.v holds against
                // Boolean.FALSE, so either marker in an optional slot passes null to kw5.
                oh8 textIndent = m44.v(indentItem, falseValue) || indentItem == null ? null : (oh8) ((e83) indentSaver.Y).invoke(indentItem);
                Object platformItem = list.get(4);
                pw9 platformSaver = mq1.h;
                b76 platformStyle = m44.v(platformItem, falseValue) || platformItem == null ? null : (b76) ((e83) platformSaver.Y).invoke(platformItem);
                Object lineHeightStyleItem = list.get(5);
                pl4 defaultLineHeightStyle = pl4.d;
                pw9 lineHeightStyleSaver = b57.C;
                pl4 lineHeightStyle = m44.v(lineHeightStyleItem, falseValue) || lineHeightStyleItem == null ? null : (pl4) ((e83) lineHeightStyleSaver.Y).invoke(lineHeightStyleItem);
                Object lineBreakItem = list.get(6);
                pw9 lineBreakSaver = mq1.j;
                jl4 lineBreak = m44.v(lineBreakItem, falseValue) || lineBreakItem == null ? null : (jl4) ((e83) lineBreakSaver.Y).invoke(lineBreakItem);
                int lineBreakValue = Objects.requireNonNull(lineBreak).a;
                Object hyphensItem = list.get(7);
                a57 hyphensSaver = b57.u;
                m44.v(hyphensItem, falseValue);
                rt3 hyphens = hyphensItem != null ? (rt3) hyphensSaver.X.invoke(hyphensItem) : null;
                int hyphensValue = Objects.requireNonNull(hyphens).a;
                Object motionItem = list.get(8);
                pw9 motionSaver = mq1.k;
                gi8 textMotion = m44.v(motionItem, falseValue) || motionItem == null ? null : (gi8) ((e83) motionSaver.Y).invoke(motionItem);
                return new kw5(alignValue, directionValue, lineHeightValue, textIndent, platformStyle, lineHeightStyle, lineBreakValue, hyphensValue, textMotion);
            }
            case 18: {
                List list = (List) value;
                // Slots 0 to 4 and 6 to 13 are read, and the sixth constructor argument is always
                // null.
                Object colorItem = list.get(0);
                int colorConstant = s41.j;
                Boolean falseValue = Boolean.FALSE;
                m44.v(colorItem, falseValue);
                s41 color;
                // Color rule: a null slot fails at requireNonNull. A slot equal to Boolean.FALSE
                // by plain equals restores s41.i. Any other item must be an Integer passed through
                // m44.f.
                if (colorItem != null) {
                    if (colorItem.equals(falseValue)) {
                        color = new s41(s41.i);
                    } else {
                        color = new s41(m44.f((Integer) colorItem));
                    }
                } else {
                    color = null;
                }
                long colorValue = Objects.requireNonNull(color).a;
                Object fontSizeItem = list.get(1);
                vi8[] unitTypes = ui8.b;
                e83 restoreTextUnit = b57.x.X;
                m44.v(fontSizeItem, falseValue);
                // Font size and letter spacing both go through b57.x's X function and are
                // required; font weight, style and synthesis may restore to null.
                ui8 fontSize = fontSizeItem != null ? (ui8) restoreTextUnit.invoke(fontSizeItem) : null;
                long fontSizeValue = Objects.requireNonNull(fontSize).a;
                Object fontWeightItem = list.get(2);
                m43 defaultFontWeight = m43.X;
                pw9 fontWeightSaver = b57.n;
                m43 fontWeight = m44.v(fontWeightItem, falseValue) || fontWeightItem == null ? null : (m43) ((e83) fontWeightSaver.Y).invoke(fontWeightItem);
                Object fontStyleItem = list.get(3);
                pw9 fontStyleSaver = b57.v;
                i43 fontStyle = m44.v(fontStyleItem, falseValue) || fontStyleItem == null ? null : (i43) ((e83) fontStyleSaver.Y).invoke(fontStyleItem);
                Object fontSynthesisItem = list.get(4);
                pw9 fontSynthesisSaver = b57.w;
                j43 fontSynthesis = m44.v(fontSynthesisItem, falseValue) || fontSynthesisItem == null ? null : (j43) ((e83) fontSynthesisSaver.Y).invoke(fontSynthesisItem);
                Object featureSettingsItem = list.get(6);
                // Feature settings are optional and taken directly as a String, with no nested
                // restore.
                String featureSettings = featureSettingsItem != null ? (String) featureSettingsItem : null;
                Object letterSpacingItem = list.get(7);
                m44.v(letterSpacingItem, falseValue);
                ui8 letterSpacing = letterSpacingItem != null ? (ui8) restoreTextUnit.invoke(letterSpacingItem) : null;
                long letterSpacingValue = Objects.requireNonNull(letterSpacing).a;
                Object baselineShiftItem = list.get(8);
                pw9 baselineShiftSaver = b57.o;
                yb0 baselineShift = m44.v(baselineShiftItem, falseValue) || baselineShiftItem == null ? null : (yb0) ((e83) baselineShiftSaver.Y).invoke(baselineShiftItem);
                Object transformItem = list.get(9);
                pw9 transformSaver = b57.l;
                nh8 geometricTransform = m44.v(transformItem, falseValue) || transformItem == null ? null : (nh8) ((e83) transformSaver.Y).invoke(transformItem);
                Object localeListItem = list.get(10);
                sq4 emptyLocaleList = sq4.Y;
                pw9 localeListSaver = b57.A;
                sq4 localeList = m44.v(localeListItem, falseValue) || localeListItem == null ? null : (sq4) ((e83) localeListSaver.Y).invoke(localeListItem);
                Object backgroundItem = list.get(11);
                m44.v(backgroundItem, falseValue);
                s41 background;
                // Background follows the same three-way rule as the color in slot 0.
                if (backgroundItem != null) {
                    if (backgroundItem.equals(falseValue)) {
                        background = new s41(s41.i);
                    } else {
                        background = new s41(m44.f((Integer) backgroundItem));
                    }
                } else {
                    background = null;
                }
                long backgroundValue = Objects.requireNonNull(background).a;
                Object decorationItem = list.get(12);
                pw9 decorationSaver = b57.k;
                of8 decoration = m44.v(decorationItem, falseValue) || decorationItem == null ? null : (of8) ((e83) decorationSaver.Y).invoke(decorationItem);
                Object shadowItem = list.get(13);
                ck7 defaultShadow = ck7.d;
                pw9 shadowSaver = b57.q;
                ck7 shadow = m44.v(shadowItem, falseValue) || shadowItem == null ? null : (ck7) ((e83) shadowSaver.Y).invoke(shadowItem);
                // Color, font size, letter spacing and background reach cx7 unwrapped as longs.
                // Baseline shift, transform, locale list, decoration and shadow may be null.
                return new cx7(colorValue, fontSizeValue, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacingValue, baselineShift, geometricTransform, localeList, backgroundValue, decoration, shadow, 49184);
            }
            case 19: {
                List list = (List) value;
                // Slot 0 is unboxed, so a null flag throws. The constructor takes the slots
                // swapped: the support value first, the flag second.
                boolean flag = (Boolean) list.get(0);
                Object supportItem = list.get(1);
                pw9 supportSaver = mq1.i;
                oh2 support = m44.v(supportItem, Boolean.FALSE) || supportItem == null ? null : (oh2) ((e83) supportSaver.Y).invoke(supportItem);
                int supportValue = Objects.requireNonNull(support).a;
                return new b76(supportValue, flag);
            }
            case 20: {
                return new oh2((Integer) value);
            }
            case 21: {
                return new jl4((Integer) value);
            }
            case 22: {
                List list = (List) value;
                // Slot 0 is a required nested restore through mq1.l and slot 1 an unboxed Boolean,
                // matching the gi8 constructor order.
                Object linearityItem = list.get(0);
                pw9 linearitySaver = mq1.l;
                fi8 linearity = m44.v(linearityItem, Boolean.FALSE) || linearityItem == null ? null : (fi8) ((e83) linearitySaver.Y).invoke(linearityItem);
                int linearityValue = Objects.requireNonNull(linearity).a;
                boolean flag = (Boolean) list.get(1);
                return new gi8(linearityValue, flag);
            }
            case 23: {
                return new fi8((Integer) value);
            }
            case 24: {
                Throwable error = (Throwable) value;
                List rules = ScrapeFailureClassifier.rules;
                // Returns the direct cause only when it is non-null and a different object. The
                // result is null at the root of a chain or when a Throwable reports itself as its
                // cause; a null input throws NullPointerException.
                Throwable cause = error.getCause();
                return cause != null && cause != error ? cause : null;
            }
            case 25: {
                // Registers six singleton definitions on the given module. Each is an hd0 built
                // from the qualifier i98.e0, the Kotlin class of the provided type, a null third
                // argument, a factory and z94.Singleton. The first five are wrapped in or7 and
                // passed to module.b; the last goes through ko0.w.
                k85 module = (k85) value;
                k85 scraperModule = ScraperModuleKt.scraperModule;
                // ScraperSearchCache and IidbRateLimiter use DefinitionFunction kinds 28 and 29.
                // The API, batch lookup, key validator and ScraperFactory use DependencyFactory
                // indexes 0 to 3, and kind 26 continues at 4 and 5.
                DefinitionFunction cacheDefinition = new DefinitionFunction(28);
                ro6 reflectionFactory = qo6.a;
                KClass cacheClass = reflectionFactory.getOrCreateKotlinClass(ScraperSearchCache.class);
                n28 scopeQualifier = i98.e0;
                z94 singleton = z94.Singleton;
                hd0 cacheEntry = new hd0(scopeQualifier, cacheClass, null, cacheDefinition, singleton);
                module.b(new or7(cacheEntry, 0));
                DefinitionFunction limiterDefinition = new DefinitionFunction(29);
                KClass limiterClass = reflectionFactory.getOrCreateKotlinClass(IidbRateLimiter.class);
                hd0 limiterEntry = new hd0(scopeQualifier, limiterClass, null, limiterDefinition, singleton);
                module.b(new or7(limiterEntry, 0));
                DependencyFactory apiFactory = new DependencyFactory((byte) 0, 0);
                KClass apiClass = reflectionFactory.getOrCreateKotlinClass(IidbApi.class);
                hd0 apiEntry = new hd0(scopeQualifier, apiClass, null, apiFactory, singleton);
                module.b(new or7(apiEntry, 0));
                DependencyFactory batchFactory = new DependencyFactory((byte) 0, 1);
                KClass batchClass = reflectionFactory.getOrCreateKotlinClass(IidbBatchLookup.class);
                hd0 batchEntry = new hd0(scopeQualifier, batchClass, null, batchFactory, singleton);
                module.b(new or7(batchEntry, 0));
                DependencyFactory validatorFactory = new DependencyFactory((byte) 0, 2);
                KClass validatorClass = reflectionFactory.getOrCreateKotlinClass(IidbKeyValidator.class);
                hd0 validatorEntry = new hd0(scopeQualifier, validatorClass, null, validatorFactory, singleton);
                module.b(new or7(validatorEntry, 0));
                DependencyFactory scraperFactory = new DependencyFactory((byte) 0, 3);
                KClass scraperFactoryClass = reflectionFactory.getOrCreateKotlinClass(ScraperFactory.class);
                ko0.w(new hd0(scopeQualifier, scraperFactoryClass, null, scraperFactory, singleton), module);
                // Both registration branches return cx8.a, the same value returned by kinds 27, 28
                // and the default.
                return unit;
            }
            case 26: {
                k85 module = (k85) value;
                k85 scrapingModule = ScrapingModuleKt.scrapingModule;
                // Registers ShortcutMediaGateway and WebImageGateway as singletons the same way
                // kind 25 does: the first through module.b, the last through ko0.w.
                DependencyFactory mediaFactory = new DependencyFactory((byte) 0, 4);
                ro6 reflectionFactory = qo6.a;
                KClass mediaClass = reflectionFactory.getOrCreateKotlinClass(ShortcutMediaGateway.class);
                n28 scopeQualifier = i98.e0;
                z94 singleton = z94.Singleton;
                hd0 mediaEntry = new hd0(scopeQualifier, mediaClass, null, mediaFactory, singleton);
                module.b(new or7(mediaEntry, 0));
                DependencyFactory imageFactory = new DependencyFactory((byte) 0, 5);
                KClass imageClass = reflectionFactory.getOrCreateKotlinClass(WebImageGateway.class);
                ko0.w(new hd0(scopeQualifier, imageClass, null, imageFactory, singleton), module);
                return unit;
            }
            case 27: {
                // Kinds 27, 28 and the default only cast the input and return cx8.a. A different
                // type throws ClassCastException, while a null input passes the cast.
                HomeThemes homeThemes = (HomeThemes) value;
                return unit;
            }
            case 28: {
                FolderViewType folderViewType = (FolderViewType) value;
                return unit;
            }
            default: {
                // The default serves kind 29 and every kind not listed above, including negative
                // ones.
                UserTintSource userTintSource = (UserTintSource) value;
                return unit;
            }
        }
    }
}
