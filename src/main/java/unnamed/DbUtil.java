/*
 * Collects unrelated static helpers that share only the icon cache fields. The binary-field group
 * stores elements in two 64-bit words: fieldMultiply runs multiplyUnreduced and then
 * reduceProduct, and cSquareRepeated repeats a spread-and-reduce step. The PBE group works in one
 * order: createPbeKey or createPbeCipher asks createPbeEngine for a generator, fills in password,
 * salt and iteration count, then derives the key or key and IV. The rest covers several areas:
 * bounds-check messages, reduce and map over script arrays, choosing an ImageDecoder source, an
 * app-op-aware permission check, a SQLite change counter and UI composition helpers. The getX icon
 * methods build a vector once and keep it in a static field that later calls return.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;
import android.os.Binder;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;

public abstract class DbUtil {
    /**
     * Each getX icon method fills its field on the first call and returns the stored vector
     * afterwards; a null field means the vector has not been built yet.
     */
    public static FontSpec moreHorizIcon;
    public static FontSpec publicIcon;
    public static FontSpec settingsIcon;
    public static FontSpec spareIcon;
    public static FontSpec trash2Icon;
    public static FontSpec uploadIcon;
    public static FontSpec spareIcon2;

    // Squares the field element the given number of times, reducing after each step.
    public static void cSquareRepeated(int i, long[] input, long[] output) {
        // Holds the four-word unreduced square that reduceProduct folds back to two words on each
        // round.
        long[] expanded = new long[4];
        ModifierChain.spreadBits(2, input, expanded);
        while (true) {
            // The count is checked only after the first reduction, so a count of zero or less
            // still squares once; a count of n squares n times in total, feeding each reduced
            // output back in as the next input.
            reduceProduct(expanded, output);
            i--;
            if (i <= 0) {
                return;
            } else {
                ModifierChain.spreadBits(2, output, expanded);
            }
        }
    }

    public static final ImageDecoder.Source createImageDecoderSource(ImageDataSource source, DecodeOptions options, boolean directOnly) {
        // Stays null when the asset-descriptor branch cannot build a source, and that null is
        // returned as is.
        ImageDecoder.Source decoderSource = null;
        // A file on the system file system is opened straight from its path, ahead of any metadata
        // check; a null path falls through to the metadata cases.
        if (source.getFileSystem() == FileSystems.system) {
            FilePath filePath = source.getFilePath();
            if (filePath != null) {
                return ImageDecoder.createSource(filePath.toFile());
            }
        }
        ComposedModifier metadata = source.getMetadata();
        if (metadata instanceof AssetMetadata) {
            // Asset metadata is decoded by file name through the context's AssetManager.
            return ImageDecoder.createSource(options.context.getAssets(), ((AssetMetadata) metadata).fileName);
        }
        if (metadata instanceof AssetFileSource) {
            // Below API 29 this branch builds nothing and returns null; a failing lseek also
            // leaves decoderSource null.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    AssetFileDescriptor assetFileDescriptor = ((AssetFileSource) metadata).assetDescriptor;
                    // An asset descriptor can point into a larger file, so the position is moved
                    // to the asset's start offset before the decoder reads through the wrapping
                    // callable.
                    Os.lseek(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), OsConstants.SEEK_SET);
                    decoderSource = ImageDecoder.createSource(new DispatchCallable(assetFileDescriptor, 3));
                } catch (ErrnoException unused) {
                }
            }
            return decoderSource;
        }
        if (metadata instanceof ResourceMetadata) {
            ResourceMetadata resourceMetadata = (ResourceMetadata) metadata;
            // Only resources of this app's own package are decoded, because getResources()
            // resolves ids for that package; a resource from any other package yields null.
            if (resourceMetadata.packageName.equals(options.context.getPackageName())) {
                return ImageDecoder.createSource(options.context.getResources(), resourceMetadata.resId);
            }
            return null;
        }
        if (metadata instanceof ByteBufferMetadata) {
            // A ByteBuffer is accepted on API 30 and up, or whenever directOnly is false, or when
            // the buffer is direct; a heap buffer with directOnly set on older releases yields
            // null.
            if (Build.VERSION.SDK_INT >= 30 || !directOnly || ((ByteBufferMetadata) metadata).buffer.isDirect()) {
                return ImageDecoder.createSource(((ByteBufferMetadata) metadata).buffer);
            }
            return null;
        }
        // Any other metadata type has no ImageDecoder source, and null tells the caller so.
        return null;
    }

    /**
     * Folds a script array with a callback, the way reduce and reduceRight do: leftToRight picks
     * the direction, and the optional second argument is the starting accumulator.
     */
    public static ScriptValue reduceArray(ScriptArray array, ScriptScope scope, ArrayList arguments, boolean leftToRight) {
        // The two checks limit the argument count to one or two: the callback and an optional
        // initial value.
        ArgChecks.requireAtLeast("reduce", 1, arguments);
        ArgChecks.requireAtMost("reduce", 2, arguments);
        // The first argument is evaluated in the scope before the type test, so an expression that
        // yields a function is accepted too.
        ScriptValue callback = ((ScriptEvaluator) scope.evaluator).evaluate(scope, (ScriptValue) arguments.get(0));
        if (callback instanceof ScriptObject2) {
            ScriptValue accumulator = null;
            if (arguments.size() == 2) {
                accumulator = ((ScriptEvaluator) scope.evaluator).evaluate(scope, (ScriptValue) arguments.get(1));
                if (accumulator instanceof ScriptFailure) {
                    CoroutineErrors.fail("Failed to parse initial value");
                    return null;
                }
            } else if (array.length() == 0) {
                CoroutineErrors.failState("Empty array with no initial value error");
                return null;
            }
            ScriptObject2 function = (ScriptObject2) callback;
            int length = array.length();
            // Example with length 3: left to right runs i from 0 to end 2 with step 1, and right
            // to left runs i from 2 to end 0 with step -1.
            int i = leftToRight ? 0 : length - 1;
            int end = leftToRight ? length - 1 : 0;
            int step = true == leftToRight ? 1 : -1;
            // With no initial value the element at the starting index seeds the accumulator and
            // the loop starts one step further; for length 3 left to right, a[0] seeds and indices
            // 1 and 2 are visited.
            if (accumulator == null) {
                accumulator = array.get(i);
                i += step;
            }
            // (end - i) * step stays non-negative while i has not passed end in either direction;
            // for right to left with end 0, i = 0 gives 0 and continues, i = -1 gives -1 and
            // stops.
            while ((end - i) * step >= 0) {
                // Indices without an element are skipped, so holes in a sparse array neither call
                // the callback nor change the accumulator.
                if (array.has(i)) {
                    ScriptValue element = array.get(i);
                    // The callback receives accumulator, element, index as a number and the array
                    // itself, and its result becomes the next accumulator.
                    accumulator = function.invoke(scope, Arrays.asList(accumulator, element, new JsNumber(Double.valueOf(i)), array));
                    if (accumulator instanceof ScriptFailure) {
                        CoroutineErrors.failState("Reduce operation failed");
                        return null;
                    }
                }
                i += step;
            }
            return accumulator;
        }
        CoroutineErrors.fail("Callback should be a method");
        return null;
    }

    /**
     * Checks that 0 <= i < size and throws IndexOutOfBoundsException with a message naming the
     * failed bound; a valid index returns quietly.
     */
    public static void checkIndex(int i, int size) {
        String message;
        if (i < 0 || i >= size) {
            if (i < 0) {
                message = StringFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (size < 0) {
                int length2 = String.valueOf(size).length();
                CoroutineErrors.fail(CodeUtil.appendIntAndString(size, "negative size: ", new StringBuilder(length2 + 15)));
                return;
            } else {
                // Example: i = 5, size = 5 gives "index (5) must be less than size (5)".
                message = StringFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Maps elements in index order and can stop early: a result whose boolean form equals bool
     * ends the walk, and bool2 filters which results are kept.
     */
    public static ScriptArray mapUntil(ScriptArray array, ScriptScope scope, ClosureValue closureValue, Boolean bool, Boolean bool2) {
        // Results are stored at the source index, so the result can be sparse when elements are
        // filtered out or holes are skipped.
        ScriptArray result = new ScriptArray();
        Iterator<Integer> indices = array.indexIterator();
        while (indices.hasNext()) {
            int index = indices.next().intValue();
            if (array.has(index)) {
                ScriptValue element = array.get(index);
                ScriptValue mapped = closureValue.invoke(scope, Arrays.asList(element, new JsNumber(Double.valueOf(index)), array));
                // The stopping result is tested before the keep test, so it never reaches the
                // result array.
                if (mapped.asBoolean().equals(bool)) {
                    break;
                }
                // A null bool2 keeps every mapped value; otherwise only values whose boolean form
                // equals bool2 are stored.
                if (bool2 == null || mapped.asBoolean().equals(bool2)) {
                    result.set(index, mapped);
                }
            }
        }
        return result;
    }

    /**
     * Checks 0 <= start <= end <= size and throws IndexOutOfBoundsException naming the first bound
     * that fails.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            // Start is tested first against both ends: start = 7, end = 8, size = 5 reports the
            // start index even though end is also too large.
            if (start < 0 || start > size) {
                message = indexErrorMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = indexErrorMessage(end, size, "end index");
            } else {
                // Reached only when both indices lie within 0..size but end < start; e.g. start 3,
                // end 1, size 5 gives "end index (1) must not be less than start index (3)".
                message = StringFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds the message for one out-of-range index: a negative index gets the "must not be
     * negative" text, a non-negative one the "greater than size" text, and a negative size is
     * reported as an error instead.
     */
    public static String indexErrorMessage(int i, int size, String str) {
        if (i >= 0) {
            if (size < 0) {
                CoroutineErrors.fail(CodeUtil.appendIntAndString(size, "negative size: ", new StringBuilder(String.valueOf(size).length() + 15)));
                return null;
            }
            return StringFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(size));
        }
        return StringFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
    }

    /**
     * Composes one list item that can be dragged; its modifier depends on whether the derived
     * state says it is active or whether obj is the key currently being dragged. Each parameter
     * has a slot in the flag bits, and a slot left empty in i is filled here by asking the
     * composer whether that argument changed since the last run.
     */
    public static final void AnimatedItem(ItemScope itemScope, final DragDropState dragDropState, final Object obj, Modifier modifier, final boolean z, Modifier modifier2, final ComposableLambda2 content, Composer composer, final int i) {
        Modifier itemModifier;
        int flags;
        // getClass() on a null reference throws NullPointerException, so these three calls reject
        // null for the scope, the state and the key before any composition work.
        itemScope.getClass();
        dragDropState.getClass();
        obj.getClass();
        composer.startRestartGroup(-952947733);
        if ((i & 6) == 0) {
            // Slot example: bits 1 to 2 of the flags belong to itemScope, holding 4 when it
            // changed and 2 when it is the same; later parameters use slots three bits higher each
            // (16/32, 128/256 and so on).
            flags = i | (composer.changed(itemScope) ? 4 : 2);
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composer.changed(dragDropState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedInstance(obj) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            flags |= composer.changedBoolean(z) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            flags |= composer.changed(modifier2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            flags |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // 599186 is the sum of the "same" bits 2, 16, 128, 1024, 8192, 65536 and 524288, and the
        // mask adds bit 0; so all body work is skipped only when every argument is unchanged and
        // the composer allows skipping.
        if ((599187 & flags) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Bit 0 of i, with defaults still valid, means the defaults were already settled, so
            // that part of the group is skipped.
            if ((i & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The active flag is a derived state built from the key and the drag state; it is read
            // here to pick the branch and read again when calling draggableItem.
            StateHolder itemState = AtomicHelper.deriveState(new DispatchLambda(16, obj, dragDropState));
            boolean isActive = ((Boolean) itemState.getValue()).booleanValue();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Any any = DefaultHolder.DEFAULT;
            if (isActive) {
                composer.startReplaceGroup(-16669332);
                Modifier fullWidth = DispatcherHolder2.fillWidth(modifierCompanion, 1.0f);
                composer.startReplaceGroup(-1663103542);
                // Slot bits 4 to 6 equal to 32 mean dragDropState changed, which forces a new
                // DragCallback even if one is already remembered; otherwise the stored callback is
                // reused.
                boolean stateChanged = (flags & 112) == 32;
                Object remembered = composer.rememberedValue();
                // The composer's DEFAULT marker means nothing was remembered yet at this position,
                // so the callback is created and stored on the first run.
                if (stateChanged || remembered == any) {
                    remembered = new DragCallback(dragDropState, 0);
                    composer.updateRememberedValue(remembered);
                }
                UnaryCallback unaryCallback = (UnaryCallback) remembered;
                composer.endGroup(false);
                itemModifier = ComposeUtils.withCustomModifier(fullWidth, unaryCallback);
                composer.endGroup(false);
            } else if (obj.equals(dragDropState.draggingKey.getValue())) {
                composer.startReplaceGroup(-16414264);
                Modifier fullWidth2 = DispatcherHolder2.fillWidth(modifierCompanion, 1.0f);
                composer.startReplaceGroup(-1663095314);
                boolean stateChanged2 = (flags & 112) == 32;
                Object remembered2 = composer.rememberedValue();
                if (stateChanged2 || remembered2 == any) {
                    remembered2 = new DragCallback(dragDropState, 1);
                    composer.updateRememberedValue(remembered2);
                }
                UnaryCallback unaryCallback2 = (UnaryCallback) remembered2;
                composer.endGroup(false);
                itemModifier = ComposeUtils.withCustomModifier(fullWidth2, unaryCallback2);
                composer.endGroup(false);
            } else {
                // The empty replace group keeps the group structure the same shape in all three
                // branches; here the caller's modifier2 is used unchanged.
                composer.startReplaceGroup(-16142952);
                composer.endGroup(false);
                itemModifier = modifier2;
            }
            // The caller's modifier is always applied first and the branch-specific modifier is
            // chained after it; the flags are shifted by three so the slots line up with the
            // callee's parameter order.
            Errors2.draggableItem(dragDropState, obj, modifier.then(itemModifier), z, ((Boolean) itemState.getValue()).booleanValue(), content, composer, (flags >> 3) & 466046);
        }
        // A non-null restart scope gets a block that re-runs this item with the same arguments
        // when it is invalidated.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AnimatedItemRestarter(itemScope, dragDropState, obj, modifier, z, modifier2, content, i);
        }
    }

    /**
     * Emits one node of the embedded view kind and pushes the label, node reference, tint and an
     * int limit into it. Bits of i3 mark the parameters left at their defaults: bit 2 for nodeRef
     * and bit 8 for the limit.
     */
    public static final void LabeledIcon(final String label, NodeRef nodeRef, TintStyle tint, int i, Composer composer, final int i2, final int i3) {
        int flags;
        composer.startRestartGroup(-192911377);
        // A slot already set in i2 is trusted; otherwise the label is compared with its remembered
        // value, giving 4 when changed and 2 when the same.
        int initialFlags = (i2 & 6) == 0 ? (composer.changed(label) ? 4 : 2) | i2 : i2;
        int defaultNodeRef = i3 & 2;
        if (defaultNodeRef != 0) {
            // A defaulted nodeRef fills its whole slot with 48, so it is never compared with the
            // composer.
            flags = initialFlags | 48;
        } else {
            flags = initialFlags;
            if ((i2 & 48) == 0) {
                flags |= composer.changed(nodeRef) ? 32 : 16;
            }
        }
        if ((i2 & 384) == 0) {
            flags |= composer.changed(tint) ? 256 : 128;
        }
        int defaultLimit = i3 & 8;
        if (defaultLimit != 0) {
            flags |= 3072;
        } else if ((i2 & 3072) == 0) {
            flags |= composer.changedInt(i) ? 2048 : 1024;
        }
        // 1170 is the sum of the "same" bits 2, 16, 128 and 1024, and the mask 1171 adds bit 0;
        // all four slots unchanged together with an allowed skip means the node is left as it was.
        if ((flags & 1171) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i2 & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Defaults are only filled in when they are not being skipped; an unset limit
                // becomes Integer.MAX_VALUE.
                if (defaultNodeRef != 0) {
                    nodeRef = SpacingDefaults.DEFAULT;
                }
                if (defaultLimit != 0) {
                    i = Integer.MAX_VALUE;
                }
            }
            composer.endDefaults();
            composer.startReplaceableGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // The node factory is remembered once at this position and reused on later runs.
            if (remembered == DefaultHolder.DEFAULT) {
                remembered = NodeConstructors.FACTORY;
                composer.updateRememberedValue(remembered);
            }
            KFunction kFunction = (KFunction) remembered;
            composer.endGroup(false);
            NodeFactoryFunction factory = (NodeFactoryFunction) kFunction;
            composer.startReplaceableGroup(-1115894518);
            composer.startReplaceableGroup(1886828752);
            // The node can only be emitted into an applier of the EmbeddedViewChildren kind; any
            // other applier goes to invalidApplier before a node is started.
            if (!(composer.applier instanceof EmbeddedViewChildren)) {
                IconFactory.invalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new node is created from the factory; on later runs the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(new FactoryLambda(0, factory));
            } else {
                composer.useNode();
            }
            // Each property is pushed to the node through its own setter lambda, with
            // updateProperty deciding whether to apply it.
            Errors2.updateProperty(new ServiceFactoryLambda(15), composer, label);
            Errors2.updateProperty(new ServiceFactoryLambda(16), composer, nodeRef);
            Errors2.updateProperty(new ServiceFactoryLambda(17), composer, tint);
            ServiceFactoryLambda limitSetter = new ServiceFactoryLambda(18);
            // The limit is applied on insertion or when it differs from the remembered value,
            // which is then updated so the next run compares against it.
            if (composer.inserting || !Objects2.equalsValue(composer.rememberedValue(), Integer.valueOf(i))) {
                composer.updateRememberedValue(Integer.valueOf(i));
                composer.apply(limitSetter, Integer.valueOf(i));
            }
            // Closes the groups opened for this node.
            Strings.closeGroups(composer, true, false, false);
        }
        NodeRef nodeRef2 = nodeRef;
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures nodeRef after defaults were filled in, so a re-run uses
            // the resolved value.
            scope.block = new LabeledIconRestarter(label, nodeRef2, tint, i, i2, i3);
        }
    }

    /**
     * Walks the chain of child nodes below the node of this event source and returns the first
     * whose kind mask shares a bit with i, or null.
     */
    public static final ModifierNode firstNodeWithMask(EventSource eventSource, int i) {
        ModifierNode child = ((ModifierNode) eventSource).node.child;
        // aggregateChildMask covers the whole chain below, so a chain with none of the requested
        // kinds is rejected without walking it.
        if (child != null && (child.aggregateChildMask & i) != 0) {
            for (; child != null; child = child.child) {
                int kindMask = child.kindMask;
                // A node with kind bit 2 ends the search before its own bits are compared with i,
                // so even a request that includes bit 2 returns null at that node.
                if ((kindMask & 2) != 0) {
                    return null;
                }
                if ((kindMask & i) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * In a binary field addition is XOR with no carries; each word is read before the same index
     * is written, so z may alias x or y.
     */
    public static void fieldAdd(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    /**
     * Returns 0 for granted, -1 when the runtime permission is denied or no package can be found,
     * and -2 when the permission is granted but its app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionResult = context.checkPermission(str, myPid, myUid);
        int mode;
        // -1 is Context's PERMISSION_DENIED, so a denied permission is returned before any app-op
        // lookup.
        if (permissionResult == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(str);
        // A permission with no app op is decided by checkPermission alone and counts as granted.
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            // Without a package name, the first package registered for this uid stands in; a uid
            // with no packages is treated as denied.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        // The uid test always holds within this process, so the path depends on the package name:
        // it matches unless getPackageName returned null and a uid package was used in its place.
        if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                // Outside an incoming Binder call getCallingUid returns this process's own uid; a
                // missing AppOpsManager yields mode 1, which is not 0 and so counts as not
                // allowed.
                int callingUid = Binder.getCallingUid();
                if (appOpsManager != null) {
                    mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                } else {
                    mode = 1;
                }
                // Only when the calling-uid check passes is the op also checked for this uid under
                // the context's op package name, so both must allow it.
                if (mode == 0) {
                    String opPackageName = ApiHelper.getOpPackageName(context);
                    if (appOpsManager != null) {
                        mode = appOpsManager.checkOpNoThrow(op, myUid, opPackageName);
                    } else {
                        mode = 1;
                    }
                }
            } else {
                // Before API 29, and when the package name was substituted, the op is noted as a
                // proxy op for the package instead of being checked.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // AppOpsManager.MODE_ALLOWED is 0; every other mode maps to -2.
        return mode != 0 ? -2 : 0;
    }

    /**
     * Turns the spec's password chars into bytes according to scheme: scheme 2 goes to
     * KeyDerivator.passwordBytes, schemes 4 and 5 go through Utf8Strings.encodeTo, and all others
     * keep only the low byte of each char.
     */
    public static byte[] encodePassword(int scheme, PBEKeySpec spec) {
        if (scheme == 2) {
            return KeyDerivator.passwordBytes(spec.getPassword());
        }
        // A null password gives an empty array in both of the last two branches.
        if (scheme != 5 && scheme != 4) {
            char[] password = spec.getPassword();
            if (password != null) {
                byte[] bytes = new byte[password.length];
                for (int i = 0; i != bytes.length; i++) {
                    // The cast keeps only the low eight bits: char 0x263A becomes byte 0x3A, so
                    // chars above 0xFF lose their high byte.
                    bytes[i] = (byte) password[i];
                }
                return bytes;
            }
            return new byte[0];
        }
        char[] password2 = spec.getPassword();
        if (password2 != null) {
            String name = Utf8Strings.name;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Writes the encoded chars into the stream; an IOException is reported as an
                // illegal state instead of being passed to the caller.
                Utf8Strings.encodeTo(password2, byteArrayOutputStream);
            } catch (IOException e) {
                CoroutineErrors.failState("cannot encode string to byte array!");
                return null;
            }
            return byteArrayOutputStream.toByteArray();
        }
        return new byte[0];
    }

    /**
     * Turns the description tree in groupData into a tree of render nodes under group, recursing
     * into child groups; children that are neither ShadowSpec nor GroupData are left out.
     */
    public static final void copyVectorChildren(VectorGroup group, GroupData groupData) {
        List children = groupData.children;
        int size = children.size();
        // Index i of the data list is also the insertion index passed to insertChild.
        for (int i = 0; i < size; i++) {
            VectorNodeData nodeData = (VectorNodeData) children.get(i);
            if (nodeData instanceof ShadowSpec) {
                TrimmedPathNode trimmedPathNode = new TrimmedPathNode();
                ShadowSpec shadowSpec = (ShadowSpec) nodeData;
                trimmedPathNode.pathData = shadowSpec.colorStops;
                trimmedPathNode.pathDirty = true;
                // Every property assignment is followed by invalidate(), and the assignments that
                // affect the path, stroke or trim also set the matching dirty flag so the next
                // draw rebuilds that part.
                trimmedPathNode.invalidate();
                int tileMode = shadowSpec.tileMode;
                // The fill rule is set directly on the node's render path, so pathDirty is not
                // needed for it.
                trimmedPathNode.renderPath.setFillRule(tileMode);
                trimmedPathNode.invalidate();
                trimmedPathNode.invalidate();
                trimmedPathNode.fillBrush = shadowSpec.startBrush;
                trimmedPathNode.invalidate();
                trimmedPathNode.fillAlpha = shadowSpec.startX;
                trimmedPathNode.invalidate();
                trimmedPathNode.strokeBrush = shadowSpec.endBrush;
                trimmedPathNode.invalidate();
                trimmedPathNode.strokeAlpha = shadowSpec.endX;
                trimmedPathNode.invalidate();
                trimmedPathNode.strokeWidth = shadowSpec.endY;
                trimmedPathNode.strokeDirty = true;
                trimmedPathNode.invalidate();
                trimmedPathNode.strokeCap = shadowSpec.startColor;
                trimmedPathNode.strokeDirty = true;
                trimmedPathNode.invalidate();
                trimmedPathNode.strokeJoin = shadowSpec.endColor;
                trimmedPathNode.strokeDirty = true;
                trimmedPathNode.invalidate();
                trimmedPathNode.strokeMiter = shadowSpec.radius;
                trimmedPathNode.strokeDirty = true;
                trimmedPathNode.invalidate();
                trimmedPathNode.trimStart = shadowSpec.dx;
                trimmedPathNode.trimDirty = true;
                trimmedPathNode.invalidate();
                trimmedPathNode.trimEnd = shadowSpec.dy;
                trimmedPathNode.trimDirty = true;
                trimmedPathNode.invalidate();
                trimmedPathNode.trimOffset = shadowSpec.blurRadius;
                trimmedPathNode.trimDirty = true;
                trimmedPathNode.invalidate();
                // The path node is inserted only after all of its properties are set.
                group.insertChild(i, trimmedPathNode);
            } else if (nodeData instanceof GroupData) {
                VectorGroup vectorGroup = new VectorGroup();
                GroupData childGroup = (GroupData) nodeData;
                vectorGroup.name = childGroup.name;
                vectorGroup.invalidate();
                vectorGroup.rotation = childGroup.rotation;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.scaleX = childGroup.scaleX;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.scaleY = childGroup.scaleY;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.translationX = childGroup.translationX;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.translationY = childGroup.translationY;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.pivotX = childGroup.pivotX;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.pivotY = childGroup.pivotY;
                vectorGroup.transformDirty = true;
                vectorGroup.invalidate();
                vectorGroup.clipPathData = childGroup.clipPathData;
                vectorGroup.clipDirty = true;
                vectorGroup.invalidate();
                // Children of the nested group are copied before it is attached to its parent, so
                // the whole subtree is built by the time it is inserted.
                copyVectorChildren(vectorGroup, childGroup);
                group.insertChild(i, vectorGroup);
            }
        }
    }

    /**
     * Looks up the serializer for a subtype by name; a null result is reported through
     * unregisteredSubtype together with the base class.
     */
    public static final ValueSerializer requireByName(PolymorphicBase serializer, CompositeDecoder decoder, String str) {
        ValueSerializer found = serializer.findByName(decoder, str);
        if (found != null) {
            return found;
        }
        ArrayUtils.unregisteredSubtype(str, serializer.getBaseClass());
        throw null;
    }

    public static final ValueSerializer requireByType(PolymorphicBase serializer, Encoder encoder, Object obj) {
        // getClass() rejects a null value with NullPointerException before the lookup.
        obj.getClass();
        ValueSerializer found = serializer.findByValue(encoder, obj);
        if (found != null) {
            return found;
        }
        Class<?> cls = obj.getClass();
        // When no serializer is found, the runtime class is turned into a KClass so its name can
        // go into the report.
        KClass valueClass = Reflection.reflectionFactory.getOrCreateKotlinClass(cls);
        KClass baseClass = serializer.getBaseClass();
        String simpleName = valueClass.getSimpleName();
        // A class with no simple name, such as an anonymous one, is named through String.valueOf
        // of the KClass instead.
        if (simpleName == null) {
            simpleName = String.valueOf(valueClass);
        }
        ArrayUtils.unregisteredSubtype(simpleName, baseClass);
        throw null;
    }

    /**
     * Returns the measurable of each child of the scope's layout node, in child order.
     */
    public static final ArrayList collectLabels(IntrinsicMeasureScope intrinsicMeasureScope) {
        LayoutNode layoutNode = ((NodeMeasureScope) intrinsicMeasureScope).getLayoutNode();
        // The node's state is checked once, and every child uses the lookahead measurable when the
        // node is active, or the normal measurable when it is not.
        boolean countCompositionErrors = isNodeActive(layoutNode);
        List children = layoutNode.getChildren();
        NodeList nodeList = (NodeList) children;
        NodeArray nodeArray = (NodeArray) nodeList.backing;
        // The list is sized to the child count, so it never grows while it is filled.
        ArrayList arrayList = new ArrayList(nodeArray.size);
        int count = nodeArray.size;
        for (int i = 0; i < count; i++) {
            LayoutNode child = (LayoutNode) nodeList.get(i);
            arrayList.add(countCompositionErrors ? child.getLookaheadMeasurable() : child.getMeasurable());
        }
        return arrayList;
    }

    /**
     * Builds the icon on the first call and caches it in moreHorizIcon; later calls return the
     * cached vector unchanged.
     */
    public static final FontSpec getMoreHoriz() {
        FontSpec fontSpec = moreHorizIcon;
        if (fontSpec != null) {
            return fontSpec;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.MoreHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFill = Constants.defaultValue;
        SolidColor solidColor = new SolidColor(ColorOps.baseColor);
        // Each of the three subpaths is a circle of radius 2 made from four curves: starting at
        // (6,10) it passes (4,12), (6,14) and (8,12), giving centres at (6,12), (18,12) and
        // (12,12).
        PathBuilder pathBuilder = PathStarts.startAt(6.0f, 10.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(18.0f, 10.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 10.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
        FontSpec icon = imageVectorBuilder.build();
        moreHorizIcon = icon;
        return icon;
    }

    /**
     * Returns the system property named str, and otherwise the supplier's value; the supplier is
     * called only when no usable property is found.
     */
    public static String getPropertyOrDefault(String str, Supplier supplier) {
        try {
            int flags = SystemProps.flags;
            // An empty key is never looked up; the supplier answers directly.
            if (str.length() == 0) {
                return (String) supplier.get();
            }
            String property = System.getProperty(str);
            // A property that is set but empty counts as missing, so the supplier's value is
            // returned instead.
            return (property == null || property.length() == 0) ? (String) supplier.get() : property;
        } catch (SecurityException unused) {
            return (String) supplier.get();
        }
    }

    /**
     * Builds the icon on the first call and caches it in publicIcon.
     */
    public static final FontSpec getPublic() {
        FontSpec fontSpec = publicIcon;
        if (fontSpec != null) {
            return fontSpec;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Public", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFill = Constants.defaultValue;
        SolidColor solidColor = new SolidColor(ColorOps.baseColor);
        PathBuilder pathBuilder = PathStarts.startAt(12.0f, 2.0f);
        // The outer outline is a circle of radius 10 centred at (12,12), drawn from (12,2) with
        // one curve and three reflected curves.
        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(11.0f, 19.93f);
        pathBuilder.curveToRelative(-3.95f, -0.49f, -7.0f, -3.85f, -7.0f, -7.93f);
        pathBuilder.curveToRelative(0.0f, -0.62f, 0.08f, -1.21f, 0.21f, -1.79f);
        pathBuilder.lineTo(9.0f, 15.0f);
        pathBuilder.verticalLineToRelative(1.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(1.93f);
        pathBuilder.close();
        pathBuilder.moveTo(17.9f, 17.39f);
        pathBuilder.curveToRelative(-0.26f, -0.81f, -1.0f, -1.39f, -1.9f, -1.39f);
        pathBuilder.horizontalLineToRelative(-1.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        pathBuilder.lineTo(8.0f, 12.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.lineTo(11.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.verticalLineToRelative(-0.41f);
        pathBuilder.curveToRelative(2.93f, 1.19f, 5.0f, 4.06f, 5.0f, 7.41f);
        pathBuilder.curveToRelative(0.0f, 2.08f, -0.8f, 3.97f, -2.1f, 5.39f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
        FontSpec icon = imageVectorBuilder.build();
        publicIcon = icon;
        return icon;
    }

    /**
     * Builds the icon on the first call and caches it in settingsIcon.
     */
    public static final FontSpec getSettings() {
        FontSpec fontSpec = settingsIcon;
        if (fontSpec != null) {
            return fontSpec;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFill = Constants.defaultValue;
        SolidColor solidColor = new SolidColor(ColorOps.baseColor);
        PathBuilder pathBuilder = PathStarts.startAt(19.14f, 12.94f);
        pathBuilder.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
        pathBuilder.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
        pathBuilder.lineToRelative(2.03f, -1.58f);
        pathBuilder.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
        pathBuilder.lineToRelative(-1.92f, -3.32f);
        pathBuilder.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
        pathBuilder.lineToRelative(-2.39f, 0.96f);
        pathBuilder.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
        pathBuilder.lineTo(14.4f, 2.81f);
        pathBuilder.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
        pathBuilder.horizontalLineToRelative(-3.84f);
        pathBuilder.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
        pathBuilder.lineTo(9.25f, 5.35f);
        pathBuilder.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
        pathBuilder.lineTo(5.24f, 5.33f);
        pathBuilder.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
        pathBuilder.lineTo(2.74f, 8.87f);
        pathBuilder.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
        pathBuilder.lineToRelative(2.03f, 1.58f);
        pathBuilder.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
        pathBuilder.lineToRelative(-2.03f, 1.58f);
        pathBuilder.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
        pathBuilder.lineToRelative(1.92f, 3.32f);
        pathBuilder.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
        pathBuilder.lineToRelative(2.39f, -0.96f);
        pathBuilder.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
        pathBuilder.lineToRelative(0.36f, 2.54f);
        pathBuilder.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
        pathBuilder.horizontalLineToRelative(3.84f);
        pathBuilder.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
        pathBuilder.lineToRelative(0.36f, -2.54f);
        pathBuilder.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
        pathBuilder.lineToRelative(2.39f, 0.96f);
        pathBuilder.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
        pathBuilder.lineToRelative(1.92f, -3.32f);
        pathBuilder.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
        pathBuilder.lineTo(19.14f, 12.94f);
        pathBuilder.close();
        // The second subpath is a circle of radius 3.6 centred at (12,12), drawn from (12,15.6).
        pathBuilder.moveTo(12.0f, 15.6f);
        pathBuilder.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
        pathBuilder.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
        pathBuilder.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
        pathBuilder.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
        FontSpec icon = imageVectorBuilder.build();
        settingsIcon = icon;
        return icon;
    }

    /**
     * Returns the row count SQLite's changes() reports for the most recent insert, update or
     * delete on this connection, narrowed from long to int.
     */
    public static final int changesCount(StatementFactory statementFactory) {
        SqlStatement statement = statementFactory.prepare("SELECT changes()");
        long changes;
        try {
            // changes() yields exactly one row, so one step positions on it and column 0 holds the
            // count.
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable e) {
            try {
                // Any failure is rethrown after the statement is closed, with the original
                // throwable handed to closeFinally.
                throw e;
            } finally {
                IconFactory.closeFinally(statement, e);
            }
        }
        // On success the statement is closed with no pending throwable before the value is
        // returned.
        IconFactory.closeFinally(statement, null);
        return (int) changes;
    }

    /**
     * Builds the icon on the first call from five stroked paths, each drawn with width 2, and
     * caches it in trash2Icon.
     */
    public static final FontSpec getTrash2() {
        FontSpec fontSpec = trash2Icon;
        if (fontSpec != null) {
            return fontSpec;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("trash-2", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor solidColor = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        CodeUtil.addLineSegments(3.0f, 6.0f, arrayList, 18.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, null, solidColor, 2.0f, 1, 1, 1.0f, 14336);
        SolidColor solidColor2 = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        arrayList2.add(new MoveTo(19.0f, 6.0f));
        arrayList2.add(new RelativeVerticalTo(14.0f));
        arrayList2.add(new RelativeCurveTo(0.0f, 1.0f, -1.0f, 2.0f, -2.0f, 2.0f));
        arrayList2.add(new HorizontalTo(7.0f));
        arrayList2.add(new RelativeCurveTo(-1.0f, 0.0f, -2.0f, -1.0f, -2.0f, -2.0f));
        arrayList2.add(new VerticalToSegment(6.0f));
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList2, 0, null, solidColor2, 2.0f, 1, 1, 1.0f, 14336);
        SolidColor solidColor3 = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList3 = new ArrayList(32);
        arrayList3.add(new MoveTo(8.0f, 6.0f));
        arrayList3.add(new VerticalToSegment(4.0f));
        arrayList3.add(new RelativeCurveTo(0.0f, -1.0f, 1.0f, -2.0f, 2.0f, -2.0f));
        arrayList3.add(new RelativeHorizontalTo(4.0f));
        arrayList3.add(new RelativeCurveTo(1.0f, 0.0f, 2.0f, 1.0f, 2.0f, 2.0f));
        arrayList3.add(new RelativeVerticalTo(2.0f));
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList3, 0, null, solidColor3, 2.0f, 1, 1, 1.0f, 14336);
        SolidColor solidColor4 = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList4 = new ArrayList(32);
        CodeUtil.addQuadSegments(10.0f, 11.0f, arrayList4, 10.0f, 17.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList4, 0, null, solidColor4, 2.0f, 1, 1, 1.0f, 14336);
        SolidColor solidColor5 = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList5 = new ArrayList(32);
        CodeUtil.addQuadSegments(14.0f, 11.0f, arrayList5, 14.0f, 17.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList5, 0, null, solidColor5, 2.0f, 1, 1, 1.0f, 14336);
        FontSpec icon = imageVectorBuilder.build();
        trash2Icon = icon;
        return icon;
    }

    /**
     * Builds the icon on the first call from three stroked paths and caches it in uploadIcon.
     */
    public static final FontSpec getUpload() {
        FontSpec fontSpec = uploadIcon;
        if (fontSpec != null) {
            return fontSpec;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor solidColor = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new MoveTo(21.0f, 15.0f));
        arrayList.add(new RelativeVerticalTo(4.0f));
        // Each relative arc has radius 2 and moves by (-2, 2) and then (-2, -2), rounding the two
        // lower corners of the tray outline.
        arrayList.add(new RelativeArcTo(2.0f, 2.0f, 0.0f, false, true, -2.0f, 2.0f));
        arrayList.add(new HorizontalTo(5.0f));
        arrayList.add(new RelativeArcTo(2.0f, 2.0f, 0.0f, false, true, -2.0f, -2.0f));
        arrayList.add(new RelativeVerticalTo(-4.0f));
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, null, solidColor, 2.0f, 1, 1, 1.0f, 14336);
        SolidColor solidColor2 = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList2 = new ArrayList(32);
        arrayList2.add(new MoveTo(17.0f, 8.0f));
        arrayList2.add(new LineTo(12.0f, 3.0f));
        arrayList2.add(new LineTo(7.0f, 8.0f));
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList2, 0, null, solidColor2, 2.0f, 1, 1, 1.0f, 14336);
        SolidColor solidColor3 = new SolidColor(Objects2.colorOf(4278190080L));
        ArrayList arrayList3 = new ArrayList(32);
        CodeUtil.addQuadSegments(12.0f, 3.0f, arrayList3, 12.0f, 15.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList3, 0, null, solidColor3, 2.0f, 1, 1, 1.0f, 14336);
        FontSpec icon = imageVectorBuilder.build();
        uploadIcon = icon;
        return icon;
    }

    // Carry-less multiplication of two 2-word elements into a 4-word product; zz also serves as the lookup table.
    public static void multiplyUnreduced(long[] x, long[] y, long[] zz) {
        long x0 = x[0];
        // Each operand is split into two 57-bit limbs: the low 57 bits, and the bits from 57
        // upward gathered from both words.
        long x1 = ((x[1] << 7) ^ (x0 >>> 57)) & 144115188075855871L;
        long x0Low = x0 & 144115188075855871L;
        long y0 = y[0];
        long y1 = ((y0 >>> 57) ^ (y[1] << 7)) & 144115188075855871L;
        long y0Low = y0 & 144115188075855871L;
        // Holds three two-word limb products: low×low at 0, high×high at 2, and the product of the
        // XORed halves at 4.
        long[] products = new long[6];
        multiplyWordAccumulate(zz, x0Low, y0Low, products, 0);
        multiplyWordAccumulate(zz, x1, y1, products, 2);
        // Karatsuba step: in a binary field (a0+a1)(b0+b1) minus the two outer products gives the
        // cross term, so three word products are enough.
        multiplyWordAccumulate(zz, x0Low ^ x1, y0Low ^ y1, products, 4);
        // Limb 1 of the result is L1 ^ M0 ^ L0 ^ H0 and limb 2 is H0 ^ M1 ^ L1 ^ H1, where L, H
        // and M are the low, high and middle products; middle holds the common L1 ^ H0.
        long middle = products[1] ^ products[2];
        long p0 = products[0];
        long p3 = products[3];
        long p1 = products[4] ^ p0 ^ middle;
        long p2 = middle ^ (products[5] ^ p3);
        // Repacks the four 57-bit limbs, sitting at bit offsets 0, 57, 114 and 171, into 64-bit
        // words; e.g. limb 2 starts at 114 - 64 = 50 bits into word 1, which is why p2 is shifted
        // left by 50.
        zz[0] = p0 ^ (p1 << 57);
        zz[1] = (p1 >>> 7) ^ (p2 << 50);
        zz[2] = (p2 >>> 14) ^ (p3 << 43);
        zz[3] = p3 >>> 21;
    }

    // Multiplies two 57-bit words using an 8-entry table of multiples of y, writing two result words at offset.
    public static void multiplyWordAccumulate(long[] table, long x, long y, long[] out, int offset) {
        // Builds entries 1 to 7 as the carry-less multiples k·y. Entry 0 is read but never written
        // here, so it must already be zero; the fresh array from fieldMultiply meets this, and
        // multiplyUnreduced overwrites the entries only after its last call.
        table[1] = y;
        table[2] = y << 1;
        table[3] = table[2] ^ y;
        table[4] = y << 2;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = y ^ table[6];
        long high = 0;
        // Bits 0 to 2 of x are looked up directly; the loop handles the remaining bits 3 to 56.
        long low = table[((int) x) & 7];
        int shift = 48;
        // Each round takes nine bits of x as three 3-bit windows at shifts 48, 39, 30, 21, 12 and
        // 3, six rounds in all.
        do {
            int bits = (int) (x >>> shift);
            long term = (table[bits & 7] ^ (table[(bits >>> 3) & 7] << 3)) ^ (table[(bits >>> 6) & 7] << 6);
            low ^= term << shift;
            // Java uses only the low six bits of a long shift count, so >>> -shift is >>> (64 -
            // shift); at shift 48 the top 16 bits of term go into high.
            high ^= term >>> (-shift);
            shift -= 9;
        } while (shift > 0);
        // The low word keeps 57 bits, and the bits above are carried into the second word.
        out[offset] = low & 144115188075855871L;
        // The table entry shifted left by 6 can lose its bit 64 when bit 56 of y is set; (y << 7)
        // >> 63 is all ones exactly then, and the mask picks the bit of x at shift + 8 for each
        // window, putting the lost bits back into the high part.
        out[offset + 1] = ((((x & 0x100804020100800L & ((y << 7) >> 63)) >>> 8) ^ high) << 7) ^ (low >>> 57);
    }

    /**
     * Maps the layout state's ordinal to a yes/no answer: ordinals 1 and 3 are true, 0 and 2 are
     * false, and 4 defers to the parent.
     */
    public static final boolean isNodeActive(LayoutNode layoutNode) {
        int ordinal = layoutNode.layoutDelegate.layoutState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return false;
                }
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        // State 4 takes the answer from the nearest ancestor, recursing upward; a
                        // node in that state with no parent is an error.
                        LayoutNode parent = layoutNode.getParent();
                        if (parent != null) {
                            return isNodeActive(parent);
                        }
                        CoroutineErrors.fail("no parent for idle node");
                        return false;
                    }
                    // Ordinals above 4 are reported as unreachable.
                    CoroutineErrors.unreachable();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Picks a key generator from scheme type i and digest index i2: types 0 and 4 use scheme 1
     * with MD5, SHA-1 or MD2; types 1 and 5 use scheme 2; type 2 uses DigestKeyDerivation; any
     * other type gets a scheme 1 generator with no digest.
     */
    public static KeyDerivator createPbeEngine(int i, int i2) {
        if (i == 0 || i == 4) {
            // Scheme 1 accepts only digest 0 (MD5), 1 (SHA-1) and 5 (MD2); any other index is
            // rejected.
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 == 5) {
                        return new Pkcs5Scheme1Generator(new Md2Digest());
                    }
                    CoroutineErrors.failState("PKCS5 scheme 1 only supports MD2, MD5 and SHA1.");
                    return null;
                }
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme1Generator(new Sha1Digest());
            }
            int registered = CryptoServices.registered;
            return new Pkcs5Scheme1Generator(new Md5Digest());
        }
        ServicePurpose purpose = ServicePurpose.PRF;
        if (i != 1 && i != 5) {
            if (i != 2) {
                return new Pkcs5Scheme1Generator();
            }
            // Indexes 0 to 9 pick the same digests as in the scheme 2 table below, but the SHA-3
            // and SM3 entries 10 to 14 are not accepted here.
            switch (i2) {
                case 0: {
                    int registered = CryptoServices.registered;
                    return new DigestKeyDerivation(new Md5Digest());
                }
                case 1: {
                    int registered = CryptoServices.registered;
                    return new DigestKeyDerivation(new Sha1Digest(purpose));
                }
                case 2:
                    return new DigestKeyDerivation(new Ripemd160Digest(purpose));
                case 3:
                    return new DigestKeyDerivation(new TigerDigest());
                case 4: {
                    int registered = CryptoServices.registered;
                    return new DigestKeyDerivation(new Sha256Digest(purpose));
                }
                case 5:
                    return new DigestKeyDerivation(new Md2Digest(purpose));
                case 6:
                    return new DigestKeyDerivation(new Gost3411Digest());
                case 7: {
                    int registered = CryptoServices.registered;
                    return new DigestKeyDerivation(new Sha224Digest(purpose));
                }
                case 8: {
                    int registered = CryptoServices.registered;
                    return new DigestKeyDerivation(new Sha384Digest(purpose));
                }
                case 9: {
                    int registered = CryptoServices.registered;
                    return new DigestKeyDerivation(new Sha512Digest(purpose));
                }
                default:
                    CoroutineErrors.failState("unknown digest scheme for PBE encryption.");
                    return null;
            }
        }
        // Indexes 10 to 13 pick SHA-3 with a 224-, 256-, 384- or 512-bit output, and 14 picks SM3.
        switch (i2) {
            case 0: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Md5Digest());
            }
            case 1: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha1Digest(purpose));
            }
            case 2:
                return new Pkcs5Scheme2Generator(new Ripemd160Digest(purpose));
            case 3:
                return new Pkcs5Scheme2Generator(new TigerDigest());
            case 4: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha256Digest(purpose));
            }
            case 5:
                return new Pkcs5Scheme2Generator(new Md2Digest(purpose));
            case 6:
                return new Pkcs5Scheme2Generator(new Gost3411Digest());
            case 7: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha224Digest(purpose));
            }
            case 8: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha384Digest(purpose));
            }
            case 9: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha512Digest(purpose));
            }
            case 10: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha3Digest(224, 0));
            }
            case 11: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha3Digest(256, 0));
            }
            case 12: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha3Digest(384, 0));
            }
            case 13: {
                int registered = CryptoServices.registered;
                return new Pkcs5Scheme2Generator(new Sha3Digest(512, 0));
            }
            case 14:
                Sm3Digest sm3Digest = new Sm3Digest(purpose);
                // The SM3 digest's state, block and word arrays are created here, with sizes 8, 16
                // and 68, then it is registered, checked and reset before the generator gets it.
                sm3Digest.state = new int[8];
                sm3Digest.block = new int[16];
                sm3Digest.words = new int[68];
                ArgChecks.registerDigest(sm3Digest);
                ServiceRegistry.checkConstraints();
                sm3Digest.reset();
                return new Pkcs5Scheme2Generator(sm3Digest);
            default:
                CoroutineErrors.failState("unknown digest scheme for PBE PKCS5S2 encryption.");
                return null;
        }
    }

    /**
     * Derives cipher parameters from a stored PBE key: its type and digest choose the generator,
     * its encoded bytes are the password, and the spec gives salt and iteration count.
     */
    public static CipherParams createPbeKey(PbeKey key, PBEParameterSpec spec, String str) {
        int type = key.type;
        int ivSize = key.ivSize;
        // checkNotDestroyed runs before each read of key state, so a destroyed key is rejected
        // before any derivation is done.
        PbeKey.checkNotDestroyed(key);
        int digest = key.digest;
        PbeKey.checkNotDestroyed(key);
        KeyDerivator generator = createPbeEngine(type, digest);
        byte[] encoded = key.getEncoded();
        byte[] salt = spec.getSalt();
        int iterationCount = spec.getIterationCount();
        // Password, salt and iteration count must be set on the generator before either generate
        // call.
        generator.password = encoded;
        generator.salt = salt;
        generator.iterationCount = iterationCount;
        PbeKey.checkNotDestroyed(key);
        int keySize = key.keySize;
        CipherParams params;
        // A non-zero IV size derives both a key and an IV; e.g. keySize 64 with ivSize 64 asks for
        // 64 key bits and 64 IV bits.
        if (ivSize != 0) {
            PbeKey.checkNotDestroyed(key);
            PbeKey.checkNotDestroyed(key);
            params = generator.generateWithIv(keySize, ivSize);
        } else {
            PbeKey.checkNotDestroyed(key);
            params = generator.generateKey(keySize);
        }
        // For algorithm names starting with "DES", the key bytes are set to odd parity; when an IV
        // was derived, the key sits inside the KeyAndIvParameters wrapper.
        if (str.startsWith("DES")) {
            if (params instanceof KeyAndIvParameters) {
                DesKeys.setOddParity(((ByteArrayCopy) ((KeyAndIvParameters) params).parameters).data);
                return params;
            }
            DesKeys.setOddParity(((ByteArrayCopy) params).data);
        }
        return params;
    }

    /**
     * Same derivation as createPbeKey but from raw password bytes: i and i2 pick the generator, i3
     * is the key size, i4 the IV size (0 for none), and str the algorithm name checked for DES
     * parity.
     */
    public static CipherParams createPbeCipher(byte[] bArr, int i, int i2, int i3, int i4, AlgorithmParameterSpec algorithmParameterSpec, String str)
            throws InvalidAlgorithmParameterException {
        // Only a PBEParameterSpec supplies salt and iteration count; a null spec or any other type
        // is rejected.
        if (algorithmParameterSpec != null && (algorithmParameterSpec instanceof PBEParameterSpec)) {
            PBEParameterSpec pbeParameterSpec = (PBEParameterSpec) algorithmParameterSpec;
            KeyDerivator generator = createPbeEngine(i, i2);
            byte[] salt = pbeParameterSpec.getSalt();
            int iterationCount = pbeParameterSpec.getIterationCount();
            generator.password = bArr;
            generator.salt = salt;
            generator.iterationCount = iterationCount;
            CipherParams params = i4 != 0 ? generator.generateWithIv(i3, i4) : generator.generateKey(i3);
            if (str.startsWith("DES")) {
                if (params instanceof KeyAndIvParameters) {
                    DesKeys.setOddParity(((ByteArrayCopy) ((KeyAndIvParameters) params).parameters).data);
                    return params;
                }
                DesKeys.setOddParity(((ByteArrayCopy) params).data);
            }
            return params;
        }
        CoroutineErrors.failParameter("Need a PBEParameter spec with a PBE key.");
        return null;
    }

    public static void fieldMultiply(long[] x, long[] y, long[] z) {
        // Eight words because multiplyUnreduced also uses this array as its eight-entry multiple
        // table; the zeros from allocation give the table's entry 0.
        long[] product = new long[8];
        multiplyUnreduced(x, y, product);
        reduceProduct(product, z);
    }

    // Reduces a 4-word product to a 2-word field element.
    public static void reduceProduct(long[] product, long[] z) {
        long p0 = product[0];
        long p1 = product[1];
        long p2 = product[2];
        long p3 = product[3];
        // Degree 192+k folds to degrees 79+k and 88+k, since x^113 = x^9 + 1 in this field; the
        // 40- and 49-bit right shifts carry word 3's top bits into word 2.
        long folded2 = p2 ^ ((p3 >>> 40) ^ (p3 >>> 49));
        // The same fold takes word 3's low bits to word 1 through left shifts of 15 and 24, and
        // then folds word 2 down through right shifts of 40 and 49.
        long folded1 = ((p3 << 15) ^ (p3 << 24)) ^ (p1 ^ ((folded2 >>> 40) ^ (folded2 >>> 49)));
        // Bits of word 1 at position 49 and above are degree 113 or more, and each folds to
        // degrees 0 and 9 of word 0.
        long overflow = folded1 >>> 49;
        z[0] = p0 ^ ((folded2 << 15) ^ folded2 << 24) ^ (overflow ^ (overflow << 9));
        // Keeping 49 bits of word 1 leaves 64 + 49 = 113 bits, so the result is fully reduced.
        z[1] = folded1 & 562949953421311L;
    }

    /**
     * Returns a painter for the vector, remembered at this composition position and rebuilt only
     * when the vector's revision or the screen density changes.
     */
    public static final IconPainter rememberVectorPainter(FontSpec fontSpec, Composer composer) {
        DensityScope density = (DensityScope) composer.consume(LocalDensity.DENSITY);
        float f = fontSpec.revision;
        float densityValue = density.getDensity();
        // Packs the revision's float bits into the high 32 bits and the density's into the low 32,
        // so a single long comparison catches a change in either.
        boolean changed = composer.changedLong((((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(densityValue)) & 4294967295L));
        Object remembered = composer.rememberedValue();
        // A new painter is built when either key changed or nothing was remembered yet; otherwise
        // the stored painter is returned unchanged.
        if (changed || remembered == DefaultHolder.DEFAULT) {
            VectorGroup vectorGroup = new VectorGroup();
            copyVectorChildren(vectorGroup, fontSpec.root);
            float defaultWidth = fontSpec.defaultWidth;
            float defaultHeight = fontSpec.defaultHeight;
            // The default size is given in dp and turned into pixels with the current density,
            // then packed with width high and height low.
            float widthPx = density.dpToPx(defaultWidth);
            float heightPx = density.dpToPx(defaultHeight);
            long size = (((long) Float.floatToRawIntBits(widthPx)) << 32) | (((long) Float.floatToRawIntBits(heightPx)) & 4294967295L);
            float viewportWidth = fontSpec.viewportWidth;
            float viewportHeight = fontSpec.viewportHeight;
            // A NaN viewport dimension falls back to the pixel size in that dimension.
            if (Float.isNaN(viewportWidth)) {
                viewportWidth = Float.intBitsToFloat((int) (size >> 32));
            }
            if (Float.isNaN(viewportHeight)) {
                viewportHeight = Float.intBitsToFloat((int) (size & 4294967295L));
            }
            long viewportSize = (((long) Float.floatToRawIntBits(viewportWidth)) << 32) | (((long) Float.floatToRawIntBits(viewportHeight)) & 4294967295L);
            IconPainter painter = new IconPainter(vectorGroup);
            String name = fontSpec.name;
            long tintColor = fontSpec.tintColor;
            int blendMode = fontSpec.tintBlendMode;
            TintFilter tintFilter = null;
            // A tint filter is created only for a tint colour other than 16; with 16 the filter
            // stays null.
            if (tintColor != 16) {
                tintFilter = new TintFilter(tintColor, blendMode);
            }
            boolean autoMirror = fontSpec.autoMirror;
            ValueChecks sizeValue = new ValueChecks(size);
            painter.size.setValue(sizeValue);
            painter.autoMirror.setValue(autoMirror);
            VectorRenderer renderer = painter.renderer;
            renderer.tintFilter.setValue(tintFilter);
            renderer.viewportSize.setValue(new ValueChecks(viewportSize));
            renderer.name = name;
            // The new painter replaces the remembered value, so later runs with the same keys
            // reuse it.
            composer.updateRememberedValue(painter);
            return painter;
        }
        return (IconPainter) remembered;
    }
}
