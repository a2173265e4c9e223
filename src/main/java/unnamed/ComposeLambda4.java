/*
 * Two-argument callable whose behaviour is picked by kind, which each constructor fixes, so one
 * class serves four unrelated jobs. Kind 0 composes a focusable menu row: it tracks focus in a
 * state, wraps the row in a surface, adds a click handler when one is given and lays it out with
 * SettingRowLayout. Kinds 1 and 2 only forward their captured values to
 * SectionContent.renderSection or NotificationStackCard. Kind 3 handles one extra field of a zip
 * entry per call, given its header id and data size, updating the entry's sizes and offset from a
 * zip64 record or reading NTFS timestamps through the shared reader.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.SettingRowLayoutKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClMenuRowAnchor;
import com.k2.consolelauncher.core.presentation.notifications.NotificationStack;
import com.k2.consolelauncher.core.presentation.notifications.NotificationStackCardKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClSurface;

public final class ComposeLambda4 implements BinaryInvokable {
	/**
	 * Untyped slots whose meaning depends on kind; each constructor fills them and the matching
	 * invoke branch casts them back from the same positions, so a constructor and its branch must
	 * change together.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	/**
	 * The one long slot: the minimum zip64 record size for kind 3, the elevation for kind 0, the
	 * item position for kind 2 and the second renderSection argument for kind 1.
	 */
	public final long threshold;
	public final Object fourth;
	public final Object fifth;
	public final Object sixth;
	public final Object seventh;
	public final Object eighth;
	/**
	 * 0 menu row, 1 section, 2 notification card; 3 is the zip extra parser and reaches invoke's
	 * default branch, so any value other than 0, 1 or 2 behaves as 3.
	 */
	public final int kind;

	/**
	 * Kind 3: the three AnimatedValue slots hold the entry's compressed size, uncompressed size
	 * and local header offset, which the parser overwrites in place.
	 */
	public ComposeLambda4(OnceFlag onceFlag, long minSize, AnimatedValue compressedSize, ZipReader reader, AnimatedValue uncompressedSize, AnimatedValue localHeaderOffset, ScopeTask block2, ScopeTask block3, ScopeTask block4) {
		kind = 3;
		first = onceFlag;
		threshold = minSize;
		second = compressedSize;
		third = reader;
		fourth = uncompressedSize;
		fifth = localHeaderOffset;
		sixth = block2;
		seventh = block3;
		eighth = block4;
	}

	/**
	 * Kind 0: slots follow parameter order, with the elevation in the long slot.
	 */
	public ComposeLambda4(ClMenuRowAnchor anchor, Shape shape, ClSurface surface, long elevation, Function0 onClick, ComposableLambda2 rowContent, MutableState isFocused, FontSpec fontSpec, String style) {
		kind = 0;
		first = anchor;
		second = shape;
		third = surface;
		threshold = elevation;
		fourth = onClick;
		fifth = rowContent;
		sixth = isFocused;
		seventh = fontSpec;
		eighth = style;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (kind) {
			case 0:
				ClMenuRowAnchor anchor = (ClMenuRowAnchor) first;
				Shape shape = (Shape) second;
				ClSurface surface = (ClSurface) third;
				Function0 onClick = (Function0) fourth;
				ComposableLambda2 rowContent = (ComposableLambda2) fifth;
				MutableState isFocused = (MutableState) sixth;
				FontSpec fontSpec = (FontSpec) seventh;
				String style = (String) eighth;
				Composer composer = (Composer) p0;

				int changed = ((int) p1);
				// Compose change flags: low two bits equal to 2 mean nothing changed, so the
				// composer may skip; changed 2 gives dirty false, while changed 3 or 0 gives dirty
				// true.
				boolean dirty = (changed & 3) != 2;
				int skippable = changed & 1;
				if (composer.shouldExecute(skippable, dirty)) {
					CompositionLocal localMenuRowAnchor = ClChoiceMenuKt.LocalMenuRowAnchor;
					// getClass() throws NullPointerException if anchor is null, before it is
					// captured by the modifier.
					anchor.getClass();

					ActionDispatcher4 menuRowAnchor = new ActionDispatcher4(anchor, 23);
					Modifier base = ModifierCompanion.EMPTY;
					Modifier plus = ArrayUtils.plus(base, menuRowAnchor);
					// 1.0 while isFocused holds true, 0.0 otherwise.
					float a = ((Boolean) isFocused.getValue()).booleanValue() ? 1.0f : 0.0f;
					Modifier modifier = ClFocusKt.clFocusIndicator(DispatcherHolder2.alpha(plus, a), shape, (Boolean) isFocused.getValue(), 0, 0, 0, 0.0f, false, false, null, composer, 0, 0, 2044);
					// The focus callback is created once and kept in the composer's slot;
					// DefaultHolder.DEFAULT marks an empty slot on first composition, and later
					// recompositions reuse the same StateWriter built on isFocused.
					Object rememberedValue = composer.rememberedValue();
					if (rememberedValue == DefaultHolder.DEFAULT) {
						Object obj = new StateWriter(isFocused, 12);
						rememberedValue = obj;
						composer.updateRememberedValue(obj);
					}
					Modifier focusListener = FocusModifiers.onFocusChanged(modifier, (UnaryCallback) rememberedValue);
					Modifier after = ClSurfaceContainerKt.surfaceContainer(focusListener, surface, shape, threshold, 0, null, composer, 0, 56);
					Modifier before = base;
					// Without onClick the row gets no clickable modifier and before stays the
					// empty base modifier.
					if (onClick != null) {
						before = ContextOps.clickable(base, false, null, null, onClick, 15);
					}
					// Click handling is chained after the surface, focus and alpha modifiers, then
					// the size limits and padding wrap the whole row.
					Modifier sizeIn = LazyFactory.padding(SizeModifier.sizeIn(after.then(before), 56.0f, 0.0f, 2), 16.0f, 8.0f);
					boolean enabled = false;
					int i = 390;

					// Row content is built under a fixed key from shape, fontSpec and style,
					// rowContent is passed as the headline, and the row is laid out with enabled
					// false and a 52 minimum height.
					ComposableLambda2 composableLambda2 = CoreUtils.rememberCachedState(-724358749, new ComposeLambdaHost(shape, fontSpec, style, 10), composer);
					float minHeight = 52.0f;
					Modifier size = sizeIn;
					ComposableLambda2 row = composableLambda2;
					ComposableLambda2 headline = rowContent;
					SettingRowLayoutKt.SettingRowLayout(minHeight, size, row, headline, enabled, composer, i, 16);
				} else {
					// Nothing changed: the composer keeps this group's previous output.
					composer.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			case 1:
				Long leadingIcon1 = (Long) first;
				long onValueChange1 = threshold;
				((Integer) p1).getClass();
				ThemeColors3 colors = (ThemeColors3) eighth;
				UnaryCallback onDismiss1 = (UnaryCallback) second;
				UnaryCallback content1 = (UnaryCallback) third;
				SectionParams params = (SectionParams) fourth;
				ValueSource2 valueSource2 = (ValueSource2) fifth;
				SectionHeaderState header1 = (SectionHeaderState) sixth;
				SectionFooterState footer = (SectionFooterState) seventh;
				// The incoming flags in p1 are only checked to be a non-null Integer; bitsFor(1)
				// supplies fresh flags for the call.
				int changed2 = ChangedFlags.bitsFor(1);
				SectionContent.renderSection(leadingIcon1, onValueChange1, onDismiss1, content1, params, valueSource2, header1, footer, colors, ((Composer) p0), changed2);
				return UnitValue.INSTANCE;
			case 2:
				NotificationStack stack = (NotificationStack) first;
				Function0 notificationId = (Function0) fourth;
				Function0 onDismissRequest = (Function0) second;
				Modifier cardModifier = (Modifier) third;
				FocusListener title = (FocusListener) fifth;
				UnaryCallback isDismissed = (UnaryCallback) sixth;
				FocusListener onDismissed = (FocusListener) seventh;
				UnaryCallback quickReplyState = (UnaryCallback) eighth;
				Composer composer2 = (Composer) p0;
				((Integer) p1).getClass();
				// As in kind 1, fresh flags replace the incoming ones.
				int changed3 = ChangedFlags.bitsFor(1);
				NotificationStackCardKt.NotificationStackCard(stack, threshold, notificationId, onDismissRequest, cardModifier, title, isDismissed, onDismissed, quickReplyState, composer2, changed3);
				return UnitValue.INSTANCE;
			default:
				OnceFlag onceFlag = (OnceFlag) first;
				AnimatedValue compressedSize = (AnimatedValue) second;
				ZipReader reader = (ZipReader) third;
				AnimatedValue uncompressedSize = (AnimatedValue) fourth;
				AnimatedValue localHeaderOffset = (AnimatedValue) fifth;
				ScopeTask block2 = (ScopeTask) sixth;
				ScopeTask block3 = (ScopeTask) seventh;
				ScopeTask block4 = (ScopeTask) eighth;
				// Kind 3 call: p0 is the extra field's header id and p1 its data size in bytes.
				int headerId = ((int) p0);
				long dataSize = ((long) p1);
				switch (headerId) {
					case 1:
						// A second zip64 record in the same entry is rejected; the flag is set
						// before parsing so the check holds across calls.
						if (onceFlag.set) {
							ExceptionThrowers.throwIOException("bad zip: zip64 extra repeated");
						} else {
							onceFlag.set = true;
							// The record must be at least threshold bytes long before any value is
							// read.
							if (dataSize >= threshold) {
								// 0xFFFFFFFF marks a value stored in the zip64 extra field
								long key = compressedSize.value;
								if (key == 4294967295L) {
									key = reader.readLong();
								}
								compressedSize.value = key;
								// Each readLong continues where the previous one stopped, so the
								// order compressed size, uncompressed size, offset must match the
								// record layout.
								long key2 = uncompressedSize.value;
								if (key2 == 4294967295L) {
									key2 = reader.readLong();
								} else {
									key2 = 0L;
								}
								uncompressedSize.value = key2;
								long key3 = localHeaderOffset.value;
								if (key3 == 4294967295L) {
									key3 = reader.readLong();
								} else {
									key3 = 0L;
								}
								localHeaderOffset.value = key3;
								return UnitValue.INSTANCE;
							} else {
								ExceptionThrowers.throwIOException("bad zip: zip64 extra too short");
							}
						}
						return null;
					case 10:
						// NTFS extra: 4 reserved bytes precede the attribute records, so for
						// dataSize 36 the reader skips 4 and hands the remaining 32 bytes to
						// readExtra with an NtfsTimestampReader built on the three ScopeTask
						// slots.
						if (dataSize >= 4L) {
							reader.skip(4L);
							NtfsTimestampReader ntfsReader = new NtfsTimestampReader(block2, reader, block3, block4);
							AndroidContexts.readExtra(reader, (int) (dataSize - 4L), ntfsReader);
							return UnitValue.INSTANCE;
						} else {
							ExceptionThrowers.throwIOException("bad zip: NTFS extra too short");
						}
						return null;
					// Any other header id is accepted without reading anything.
					default:
						return UnitValue.INSTANCE;
				}
		}
	}

	/**
	 * Kind 2: slots are not in parameter order (notificationId goes to fourth, onDismissRequest to
	 * second); invoke reads them back from the same slots.
	 */
	public ComposeLambda4(NotificationStack groupSummary, long itemPosition, Function0 notificationId, Function0 onDismissRequest, Modifier modifier, FocusListener title, UnaryCallback isDismissed, FocusListener onDismissed, UnaryCallback quickReplyState, int changed) {
		kind = 2;
		first = groupSummary;
		threshold = itemPosition;
		fourth = notificationId;
		second = onDismissRequest;
		third = modifier;
		fifth = title;
		sixth = isDismissed;
		seventh = onDismissed;
		eighth = quickReplyState;
	}

	/**
	 * Kind 1: the parameter named valueSource lands in fourth and is read back as SectionParams,
	 * and params lands in fifth as ValueSource2; slot types, not names, decide the casts.
	 */
	public ComposeLambda4(Long leadingIcon, long onValueChange, UnaryCallback onDismiss, UnaryCallback content, SectionParams valueSource, ValueSource2 params, SectionHeaderState header, SectionFooterState footer, ThemeColors3 colors, int changed1) {
		kind = 1;
		first = leadingIcon;
		threshold = onValueChange;
		second = onDismiss;
		third = content;
		fourth = valueSource;
		fifth = params;
		sixth = header;
		seventh = footer;
		eighth = colors;
	}
}
