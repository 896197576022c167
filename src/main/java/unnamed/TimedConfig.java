/*
 * Mutable holder pairing a config snapshot with a timeout in milliseconds and an enabled flag.
 */
package unnamed;

public final class TimedConfig extends OggMagic {

  public ConfigSnapshot config;

  public long timeoutMs;

  public boolean enabled;
}
