package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * A plugin's manifest as BackgroundTask2 kind 14 reads it from the plugin's JSON: protocol version,
 * id, name, version, author, description, platforms, capabilities, entry point, the lowest host
 * version it needs, its timeout (clamped to 1000..120000 ms), checksum and update URL.
 */
public final class PluginManifest {
   /** Parser of the manifest texts. */
   public static final Parser JSON = new Parser();
   /**
    * Capabilities that the plugins screen lists. The program runs no plugin capability itself and
    * the first commit names none, so the set is empty and every plugin shows "no capabilities".
    */
   public static final Set SUPPORTED_CAPABILITIES = Collections.emptySet();

   public final int protocolVersion;
   public final String id;
   public final String name;
   public final String version;
   public final String author;
   public final String description;
   public final List platforms;
   public final List capabilities;
   public final String entrypoint;
   public final String minHostVersion;
   public final int timeoutMs;
   public final String sha256;
   public final String updateUrl;

   public PluginManifest(int protocolVersion, String id, String name, String version, String author, String description, List platforms,
           List capabilities, String entrypoint, String minHostVersion, int timeoutMs, String sha256, String updateUrl) {
      this.protocolVersion = protocolVersion;
      this.id = id;
      this.name = name;
      this.version = version;
      this.author = author;
      this.description = description;
      this.platforms = platforms;
      this.capabilities = capabilities;
      this.entrypoint = entrypoint;
      this.minHostVersion = minHostVersion;
      this.timeoutMs = timeoutMs;
      this.sha256 = sha256;
      this.updateUrl = updateUrl;
   }

   /** Reads a manifest text into a JSON tree; text that is no JSON throws. */
   public static final class Parser {
      public final JsonElement parse(String text) {
         return Json.Default.parseToJsonElement(text);
      }
   }
}
