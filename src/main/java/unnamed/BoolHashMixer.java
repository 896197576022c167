package unnamed;

/**
 * Steps of the hashCode of the program's value classes: each adds one field's hash to the running
 * value and multiplies by the factor (31).
 */
public final class BoolHashMixer {
    public static int mixString(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static int mixBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int combine(int acc, long value, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int mixLong(int acc, long value, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int hashLong(int acc, long value, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int addHash(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static int mix(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    // toString of a value class with two string fields, outlined by R8.
    public static String format(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    // new String(bytes, offset, length, charset), outlined by R8; the charset is passed twice.
    public static String decode(java.nio.charset.Charset charset, byte[] data, int offset, int length, java.nio.charset.Charset unused) {
        return new String(data, offset, length, charset);
    }

    public static String decodeString(java.nio.charset.Charset charset, byte[] data, int offset, int length, java.nio.charset.Charset unused) {
        return new String(data, offset, length, charset);
    }

    public static String decodeRange(java.nio.charset.Charset charset, byte[] data, int offset, int length, java.nio.charset.Charset unused) {
        return new String(data, offset, length, charset);
    }

    // "fromIndex: " + a + ", toIndex: " + b + ", size: ", outlined by R8; the caller appends the size.
    public static StringBuilder rangeMessage(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    // "Bearer " + key and the like: a string with a fixed prefix, outlined by R8.
    public static String prefix(String prefix, String value) {
        return prefix + value;
    }

    // put(key, JsonPrimitive(value)) of a JSON object builder, outlined by R8.
    public static void putString(String value, java.util.Map map, String key) {
        map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }

    /** prefix followed by value in decimal. */
    public static String toStringOrDefault(int value, String prefix) {
        return prefix + value;
    }

    /** The accent of the colour scheme as a Compose colour (the heart and VIP badge of the song rows). */
    public static long highlightColor(ThemeColors colors, ThemeColors unused) {
        // The ARGB value shifted into a Compose colour, as MediaUtils2.toShiftedLong does.
        return colors.accent << 32;
    }

    // String concatenation of two parts, outlined by R8.
    public static String concat(String a, String b) {
        return a + b;
    }

    // prefix + value + suffix, outlined by R8.
    public static String format(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    // first + a + second + b + third as a builder the caller appends to (Insets.toString), outlined by R8.
    public static StringBuilder builderOf(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    // builder.put(key, value) of a kotlinx JsonObject builder, outlined by R8: the string goes in as a
    // JsonPrimitive under the key; returns what the key held before.
    public static Object putEntry(String value, java.util.Map map, String key) {
        return map.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }

    /** The colour of the local-scan tip when no scan source is on (ComposeLambda kind 0): the accent, as a Compose colour. */
    public static long mix(ThemeColors colors, ThemeColors fallback) {
        return Graphics.toColor((colors != null ? colors : fallback).accent);
    }

    /** The highlight colour of a value label: the theme's accent, as a Compose colour. */
    public static long themeColor(ThemeColors colors, ThemeColors fallback) {
        return Graphics.toColor((colors != null ? colors : fallback).accent);
    }

    // prefix + value, outlined by R8 (the list keys "row-" + index).
    public static String concat(Integer value, String prefix) {
        return prefix + value;
    }
}
