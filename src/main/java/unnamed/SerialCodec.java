/*
 * Reads and writes JSON using a configuration, a serializer module and a serializer cache. It has
 * four paths: decoding from a tree element, decoding from a string, encoding to a tree and
 * encoding to a string. Tree decoding picks a decoder by element kind, string decoding must reach
 * the end of its input, and string encoding borrows a char buffer from a shared pool while it
 * writes. The default instance uses a fixed configuration with a four-space indent and "type" as
 * the class discriminator key.
 */
package unnamed;

public abstract class SerialCodec {
    public static final DefaultCodec DEFAULT_CONFIG = new DefaultCodec(new DescriptorSource(false, false, false, false, false, true, "    ", false, "type", false, true, DiscriminatorMode.POLYMORPHIC), DefaultStyles.DEFAULT);
    public final DescriptorSource config;
    public final Key2 module;
    public final SerializerCache serializersCache;

    public SerialCodec(DescriptorSource config, Key2 module) {
        this.config = config;
        this.module = module;
        this.serializersCache = new SerializerCache(0);
    }

    public final Object decode(ValueSerializer deserializer, SerializedBase element) {
        TreeDecoderBase decoder;
        // Objects, arrays and primitives each get their own tree decoder. The null element also
        // goes to the primitive decoder, and any other element kind reaches the no-match failure.
        if (element instanceof JsonObjectElement) {
            decoder = new TreeObjectDecoder(this, (JsonObjectElement) element, null, 12);
        } else if (element instanceof JsonArrayElement) {
            decoder = new TreeArrayDecoder(this, (JsonArrayElement) element);
        } else if (element instanceof JsonLiteralElement || element.equals(NullJsonElement.INSTANCE)) {
            decoder = new TreePrimitiveDecoder(this, (JsonPrimitiveElement) element, null);
        } else {
            CoroutineErrors.noWhenBranchMatched();
            return null;
        }
        return decoder.decodeValue(deserializer);
    }

    public final Object decodeFromString(ValueSerializer deserializer, String string) {
        TokenReader tokenSource = new StringTokenReader(string);
        EnumDescriptor descriptor = deserializer.getDescriptor();
        TraversalMode mode = TraversalMode.OBJ;
        Object value = new StreamDecoder(this, mode, tokenSource, descriptor, null).decodeValue(deserializer);
        // The end-of-input check runs only after the value is decoded, so the whole string must be
        // consumed, not just its first value.
        tokenSource.expectEof();
        return value;
    }

    public final SerializedBase encodeToTree(ValueSerializer serializer, Object value) {
        ScopeTask scopeTask = new ScopeTask(0);
        new TreeEncoder(this, new ManifestVisitor(scopeTask, 4), 1).encodeValue(serializer, value);
        // The encoder stores its finished tree in the scope task. A null there means no tree was
        // produced, and it is reported as an uninitialized result.
        Object result = scopeTask.value;
        if (result == null) {
            Checks.throwUninitialized("result");
            throw null;
        }
        return (SerializedBase) result;
    }

    public final String encodeToString(ValueSerializer serializer, Object obj) {
        CharBufferWriter sb = new CharBufferWriter(4, false);
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] chars;
        // reuse a pooled buffer when one is available
        synchronized (pool) {
            // The pool hands out its most recently returned array, if it has one, and lowers its
            // running character total by that array's length. When the pool is empty, a new
            // 128-char buffer is made below.
            ArrayQueue arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            chars = null;
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                pool.charsTotal -= pooled.length;
                chars = pooled;
            }
        }
        sb.buffer = chars == null ? new char[128] : chars;
        try {
            TraversalMode mode = TraversalMode.OBJ;
            ModeEncoder[] encoders = new ModeEncoder[TraversalMode.entries.count()];
            // Pretty printing uses the indenting writer; otherwise the output is compact.
            FlagBuilder lexer = this.config.prettyPrint ? new IndentingFlagBuilder(sb, this) : new FlagBuilder(sb, 0);
            new StreamEncoder(lexer, this, mode, encoders).encodeValue(serializer, obj);
            // The string is taken before the finally block releases the buffer, and the release
            // runs on both success and failure.
            return sb.toString();
        } finally {
            sb.release();
        }
    }

    public final SerializedBase parseTree(String jsonString) {
        // Parsing to a tree is string decoding with the element serializer, so the same
        // end-of-input check applies.
        return (SerializedBase) decodeFromString(ElementSerializer.INSTANCE, jsonString);
    }
}
