/*
 * Holds one shared constant, an AiConfigCodec built from the byte 16.
 */
package unnamed;

public interface ShareConstants {

    AiConfigCodec DEFAULT_SIZE = new AiConfigCodec((byte) 16);
}
