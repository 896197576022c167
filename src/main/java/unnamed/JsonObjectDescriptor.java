/*
 * Serial descriptor for a JSON object, described as a map from string keys to JSON elements. It
 * reports its own name, the MAP kind and fixed flags, and passes element index, descriptor and
 * checks to a map descriptor built from the string and element descriptors.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptor {
  /**
   * Shared instance; the descriptor holds no per-use state.
   */
  public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
  public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";

  public final LinkedHashMapClassDesc delegate;

  public JsonObjectDescriptor() {
    StringSerializer kSerializer = StringSerializer.INSTANCE;
    JsonElementSerializer kSerializer2 = JsonElementSerializer.INSTANCE;
    StringSerializer kSerializer3 = StringSerializer.INSTANCE;
    JsonElementSerializer kSerializer4 = JsonElementSerializer.INSTANCE;
    this.delegate =
        new LinkedHashMapClassDesc(StringSerializer.DESCRIPTOR, JsonElementSerializer.DESCRIPTOR);
  }

  @Override
  public final String getSerialName() {
    return SERIAL_NAME;
  }

  @Override
  public final boolean isNullable() {
    return false;
  }

  @Override
  public final int getElementIndex(String str) {
    // A null key fails here before reaching the delegate.
    str.getClass();
    return this.delegate.getElementIndex(str);
  }

  @Override
  public final GeometryHelpers getKind() {
    return StructureKind.MAP;
  }

  @Override
  public final int getElementsCount() {
    // A map is described by two elements, key and value, so the count is 2 however many entries a
    // JSON object has.
    return 2;
  }

  @Override
  public final String getElementName(int i) {
    // Element names are just the index as text, for example 1 gives "1".
    return String.valueOf(i);
  }

  @Override
  public final List getAnnotations() {
    return EmptyList.INSTANCE;
  }

  @Override
  public final boolean isInline() {
    return false;
  }

  @Override
  public final List getElementAnnotations(int i) {
    this.delegate.getElementAnnotations(i);
    return EmptyList.INSTANCE;
  }

  @Override
  public final SerialDescriptor getElementDescriptor(int i) {
    return this.delegate.getElementDescriptor(i);
  }

  @Override
  public final boolean isElementOptional(int i) {
    this.delegate.isElementOptional(i);
    // The delegate still receives the index, but the answer is always false: neither key nor value
    // is optional.
    return false;
  }
}
