/*
 * Produces a ResultNode from a ValuePair in one of five ways, chosen by kind: two reader types, an
 * ObjectParser-backed ParsedObject, or ObjectFactory's definite or indefinite builders. readObject
 * lets IOException escape. toPrimitive handles it per kind, either reporting through
 * CoroutineErrors and returning null or throwing ParsingException. Both methods read the source
 * field, so it must be set before either runs.
 */
package unnamed;

import java.io.IOException;

public final class AsnObjectSource implements Encodable, ObjectReader {
    public final int kind;
    public ValuePair source;

    /**
     * Any IllegalArgumentException from opening the value or building the parser is rethrown as
     * WrappedIoException, so callers only need to handle IOException.
     */
    public static ParsedObject parse(ValuePair valuePair) throws IOException {
        try {
            ObjectParser objectParser = new ObjectParser(valuePair.open(), 1);
            objectParser.lengthLimit = -1;
            return new ParsedObject(objectParser, 1);
        } catch (IllegalArgumentException e) {
            throw new WrappedIoException(e, e.getMessage());
        }
    }

    @Override
    public final ResultNode readObject() throws IOException {
        int kind = this.kind;
        ValuePair valuePair = this.source;
        // Kinds 0 to 3 map to fixed builders, and any other value, including a negative one, falls
        // to the indefinite-length factory.
        switch (kind) {
            case 0:
                return new DefinitionReader(valuePair.open());
            case 1:
                return new WireMessage(valuePair.open());
            case 2:
                return parse(valuePair);
            case 3:
                return ObjectFactory.fromDefinite(valuePair.open());
            default:
                return ObjectFactory.fromIndefinite(valuePair.open());
        }
    }

    @Override
    public final ResultNode toPrimitive() {
        int kind = this.kind;
        ValuePair valuePair = this.source;
        switch (kind) {
            case 0:
                try {
                    return new DefinitionReader(valuePair.open());
                } catch (IOException e) {
                    CoroutineErrors.report(e.getMessage());
                    return null;
                }
            case 1:
                try {
                    return new WireMessage(valuePair.open());
                } catch (IOException e) {
                    throw new ParsingException(e.getMessage(), e);
                }
            case 2:
                try {
                    return parse(valuePair);
                } catch (IOException e) {
                    throw new ParsingException("unable to get DER object", e);
                } catch (IllegalArgumentException e) {
                    throw new ParsingException("unable to get DER object", e);
                }
            // Kinds 3 and above go back through readObject, which switches on kind again to reach
            // the matching ObjectFactory call.
            case 3:
                try {
                    return readObject();
                } catch (IOException e) {
                    CoroutineErrors.report(e.getMessage());
                    return null;
                }
            default:
                try {
                    return readObject();
                } catch (IOException e) {
                    throw new ParsingException(e.getMessage(), e);
                }
        }
    }

    public AsnObjectSource(ValuePair valuePair) {
        this.kind = 2;
        this.source = valuePair;
    }

    /**
     * Leaves source null, so the caller must assign it before either read method is used.
     */
    public AsnObjectSource(int kind) {
        this.kind = kind;
    }
}
