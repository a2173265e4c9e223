/*
 * Single-argument callback whose case index, fixed at construction, selects one of thirty
 * branches. The branches decode JSON elements into enums, floats, shapes or literals, build
 * date-time format pieces, format messages and key=value strings, step to a parent node, redact
 * matches, or only check the argument and return Unit. Cases 27 and 28 cooperate: 27 nests a new
 * mapper for case 28 as an optional section. Any index above 28 uses the redaction branch.
 */
package unnamed;

import android.net.Uri;

import com.k2.consolelauncher.core.model.IconShape;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo;
import com.k2.consolelauncher.settings.logexport.LogRedactor;
import com.k2.consolelauncher.settings.presentation.media.GameNames;

import in.dragonbra.javasteam.steam.handlers.steammatchmaking.LobbyCache;

import java.util.Iterator;
import java.util.List;

public final class MultiStepMapper implements UnaryCallback {
    public final int caseIndex;

    @Override
    public final Object invoke(Object arg) {
        // result stays null in every branch that finds nothing, so the JSON decoders return null
        // on a miss.
        Object result = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ((Integer) arg).getClass();
                ActionChainHelper menuHelper = ContextMenuHelper.DEFAULT;
                // Returns the empty list for any Integer; a null argument fails on getClass().
                return EmptyList.INSTANCE;
            case 1:
                ((Integer) arg).intValue();
                ActionChainHelper fallbackMenuHelper = ContextMenuHelper.DEFAULT;
                // Always returns a boxed -1, though unboxing the argument still rejects null.
                return -1;
            case 2:
                List list = (List) arg;
                // Needs at least two elements. For example, [3, 7] gives IntPair(3, 7), and a
                // shorter list throws IndexOutOfBoundsException.
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 3:
                StateEvent stateEvent = (StateEvent) arg;

                return UnitValue.INSTANCE;
            case 4:
                JsonElement jsonElement = (JsonElement) arg;
                jsonElement.getClass();
                // Only string elements are matched, by exact comparison with each entry's name().
                // The first equal entry wins, and no match leaves null.
                if (!jsonElement.isString()) {
                    jsonElement = null;
                }
                if (jsonElement != null) {
                    Iterator<ShortcutViewType> it = ShortcutViewType.ENTRIES.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else {
                            ShortcutViewType shortcutViewType = it.next();
                            if (Objects2.areEqual(shortcutViewType.name(), jsonElement.getContent())) {
                                result = shortcutViewType;
                                break;
                            }
                        }
                    }
                }
                return (ShortcutViewType) result;
            case 5:
                JsonElement floatElement = (JsonElement) arg;
                floatElement.getClass();
                // The test is reversed here: string elements are rejected and only non-string
                // content is parsed.
                if (floatElement.isString()) {
                    floatElement = null;
                }
                if (floatElement != null) {
                    InlineFunctionDescriptor inlineFunctionDescriptor = JsonElements.DEFAULT;
                    Number parsed = StringParsing.toFloatOrNull(floatElement.getContent());
                    // The magnitude check rejects infinities, and also NaN because any comparison
                    // with NaN is false, so a parsed infinity yields null.
                    if (parsed != null && Math.abs(parsed.floatValue()) <= Float.MAX_VALUE) {
                        result = parsed;
                    }
                }
                return result;
            case 6:
                JsonElement shapeElement = (JsonElement) arg;
                shapeElement.getClass();
                if (!shapeElement.isString()) {
                    shapeElement = null;
                }
                if (shapeElement != null) {
                    // String elements go to IconShape's fromString and its result is returned as
                    // is; non-strings give null.
                    result = IconShape.Companion.fromString(shapeElement.getContent());
                }
                return result;
            case 7:
                JsonElement literalElement = (JsonElement) arg;
                literalElement.getClass();
                if (literalElement.isString()) {
                    literalElement = null;
                }
                // Non-string elements are decoded as literals, and string elements yield null.
                return literalElement != null ? JsonElements.decodeLiteral(literalElement) : result;
            case 8:
                ((String) arg).getClass();
                return unitValue;
            case 9:
                ProbeState probeState = (ProbeState) arg;
                probeState.getClass();
                // Marks the probe as handled on the caller's own object.
                probeState.handled = true;
                return unitValue;
            case 10:
                ChangeEvent changeEvent = (ChangeEvent) arg;

                return unitValue;
            case 11:
                List events = (List) arg;

                return unitValue;
            case 12:
                SelectionEvent selectionEvent = (SelectionEvent) arg;

                return unitValue;
            case 13:
                ((Uri) arg).getClass();
                return unitValue;
            case 14:
                ((PlatformInfo) arg).getClass();
                return unitValue;
            case 15:
                ((Uri) arg).getClass();
                return unitValue;
            case 16:
                ((GameNames) arg).getClass();
                return unitValue;
            case 17:
                ((String) arg).getClass();
                return unitValue;
            case 18:
                // Builds the count message from the Integer with a fixed prefix and suffix.
                return SharedHelpers.formatCount((Integer) arg, "Updated ", " Platforms");
            case 19:
                return Strings.concat("Failed to update platform database: ", (String) arg);
            case 20:
                LibrarySettings librarySettings = (LibrarySettings) arg;
                librarySettings.getClass();
                // Mask 983039 is 0xEFFFF: bits 0 to 19 are set except bit 16. Only the seventeenth
                // argument, 0L, replaces the original's value.
                return LibrarySettings.copy$default(librarySettings, null, false, false, false, false, false, false, null, null, false, null, false, false, false, null, false, 0L, 983039);
            case 21:
                KeyValueNode node = (KeyValueNode) arg;
                node.getClass();
                ChangedFlags parent = node.parent;
                // Steps up one level, returning the parent only when it is itself a KeyValueNode
                // and null otherwise.
                return parent instanceof KeyValueNode ? (KeyValueNode) parent : result;
            case 22:
                KeyValueNode entry = (KeyValueNode) arg;
                entry.getClass();
                // For example, key "mode" and value 2 give "mode=2"; a null key or value prints as
                // null.
                return entry.key + "=" + entry.value;
            case 23:
                return LobbyCache.a((Integer) arg);
            case 24:
                FormatBuilder dateBuilder = (FormatBuilder) arg;
                dateBuilder.getClass();
                // Appends a lower-case t separator; case 25 does the same with an upper-case T.
                ModifierChain.appendChar(dateBuilder, 't');
                return unitValue;
            case 25:
                FormatBuilder dateTimeBuilder = (FormatBuilder) arg;
                dateTimeBuilder.getClass();
                ModifierChain.appendChar(dateTimeBuilder, 'T');
                return unitValue;
            case 26:
                TimeFormatBuilder timeBuilder = (TimeFormatBuilder) arg;
                timeBuilder.getClass();
                // Appends nothing; only the null check runs.
                return unitValue;
            case 27:
                TimeFormatBuilder secondsBuilder = (TimeFormatBuilder) arg;
                secondsBuilder.getClass();
                // Adds a colon, then a field, then an optional section filled by a new case-28
                // mapper.
                ModifierChain.appendChar(secondsBuilder, ':');
                TimeFormatBuilder.appendField(secondsBuilder);
                ModifierChain.optional(secondsBuilder, "", new MultiStepMapper(28));
                return unitValue;
            case 28:
                TimeFormatBuilder fractionBuilder = (TimeFormatBuilder) arg;
                fractionBuilder.getClass();
                ModifierChain.appendChar(fractionBuilder, '.');
                FormatStructureBuilder structureBuilder = (FormatStructureBuilder) fractionBuilder;
                // Adds a dot followed by a fraction field structure.
                structureBuilder.addStructure(new FieldFormat(new FractionFields()));
                return unitValue;
            default:
                CursorHolder2 match = (CursorHolder2) arg;
                ErrorBodyFilter pattern = LogRedactor.PATTERN;
                match.getClass();
                // Keeps the value at index 1 of the group values and appends the marker. For
                // example, "token=" becomes "token=<redacted>".
                return ((RowArray) match.getGroupValues()).get(1) + "<redacted>";
        }
    }

    public MultiStepMapper(int ignored, ShiftableLayout layout) {
        // This overload ignores both arguments and always builds the case-3 mapper.
        this.caseIndex = 3;
    }

    public MultiStepMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
