/*
 * Abstract JSON value whose string form is its content string; subclasses supply that content and
 * say whether it is quoted.
 */
package unnamed;

/**
 * Base class that denotes a JSON element.
 */
@SerializeWith(with = JsonPrimitiveSerializer.class)
public abstract class JsonElement extends SerializedBase {
  public static final JsonElementCompanion Companion = new JsonElementCompanion();

  public abstract String contentString();

  public abstract boolean isQuoted();

  @Override
  public String toString() {
    return this.contentString();
  }

}
