/*
 * Returns the shared DefaultSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
  public final SerializerHolder serializer() {
    return DefaultSerializer.INSTANCE;
  }
}
