/*
 * Picks a cache store by type code: 1 selects a LoggerRegistry, and every other code selects an
 * AiConfigCodec built with code 11.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder {
  public final byte type;
  public final CacheStore cache;

  public CacheHolder(byte type) {
    this.type = type;
    switch (type) {
      case 1:
        this.cache = new LoggerRegistry();
        new ConcurrentHashMap<>();
        new RegistryState();
        break;
      default:
        this.cache = new AiConfigCodec((byte) 11);
        new ConcurrentHashMap<>();
        break;
    }
  }
}
