/*
 * Converts AiConfig objects to and from kotlinx JsonObject. The decode side fills every absent or
 * mistyped field from a fixed default through three typed lookup helpers. The same class also acts
 * as a PacketFactory that recognises a four-byte signature and wraps matching bytes in
 * SMB2PacketData, and it has small helpers for packed float scales and equality. The four shared
 * instances differ only in kind, which only toString reads.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.hierynomus.mssmb2.SMB2PacketData;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.PacketFactory;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

public final class AiConfigCodec implements PacketFactory, ShareConstants {
    /**
     * Shared instances with kinds 1 to 4; getProvider always returns the kind-4 one.
     */
    public static final AiConfigCodec stringTagOne = new AiConfigCodec((byte) 1);
    public static final AiConfigCodec stringTagTwo = new AiConfigCodec((byte) 2);
    public static final AiConfigCodec stringTagThree = new AiConfigCodec((byte) 3);
    public static final AiConfigCodec stringTagFour = new AiConfigCodec((byte) 4);
    public final byte kind;

    public AiConfigCodec(byte kind) {
        this.kind = kind;
    }

    /**
     * Writes all sixteen AiConfig fields under the keys that decodeConfig reads back, so an
     * encoded config decodes to equal field values. A null config throws NullPointerException from
     * getClass before any key is written.
     */
    public static JsonObject encodeConfig(AiConfig config) {
        config.getClass();
        JsonObjectBuilder builder = new JsonObjectBuilder();
        builder.put("name", JsonElementKt.JsonPrimitive(config.name));
        builder.put("provider", JsonElementKt.JsonPrimitive(config.provider));
        builder.put("apiUrl", JsonElementKt.JsonPrimitive(config.apiUrl));
        builder.put("apiKey", JsonElementKt.JsonPrimitive(config.apiKey));
        builder.put("model", JsonElementKt.JsonPrimitive(config.model));
        builder.put("temperature", JsonElementKt.JsonPrimitive(config.temperature));
        builder.put("maxTokens", JsonElementKt.JsonPrimitive(config.maxTokens));
        builder.put("enabled", JsonElementKt.JsonPrimitive(config.enabled));
        builder.put("fallbackEnabled", JsonElementKt.JsonPrimitive(config.fallbackEnabled));
        builder.put("reasoningEffort", JsonElementKt.JsonPrimitive(config.reasoningEffort));
        builder.put("topP", JsonElementKt.JsonPrimitive(config.topP));
        builder.put("frequencyPenalty", JsonElementKt.JsonPrimitive(config.frequencyPenalty));
        builder.put("presencePenalty", JsonElementKt.JsonPrimitive(config.presencePenalty));
        builder.put("responseFormat", JsonElementKt.JsonPrimitive(config.responseFormat));
        builder.put("maxCompletionTokens", JsonElementKt.JsonPrimitive(config.maxCompletionTokens));
        builder.put("contextCaching", JsonElementKt.JsonPrimitive(config.contextCaching));
        JsonObject json = builder.build();
        return json;
    }

    /**
     * Every key is optional: a missing key, a JSON object or array, or a primitive of the wrong
     * kind yields the default given beside it. For example {"temperature":"0.2"} gives temperature
     * 0.2, because the double helper parses the primitive's text. {"name":3} keeps the default
     * name, because strings must be JSON strings.
     */
    public static AiConfig decodeConfig(JsonObject json) {
        String name = getStringOrDefault(json, "name", "\u9ed8\u8ba4\u914d\u7f6e");
        String provider = getStringOrDefault(json, "provider", "deepseek");
        String apiUrl = getStringOrDefault(json, "apiUrl", "https://api.deepseek.com/v1");
        String apiKey = getStringOrDefault(json, "apiKey", "");
        String model = getStringOrDefault(json, "model", "deepseek-v4-flash");
        double temperature = getDoubleOrDefault(json, "temperature", 0.7);
        // The two integer fields are read inline with getIntOrNull rather than through a helper; a
        // missing or non-integer maxTokens falls back to 2048.
        Object maxTokensValue = json.get("maxTokens");
        JsonPrimitive maxTokensElement;
        if (maxTokensValue instanceof JsonPrimitive) {
            maxTokensElement = (JsonPrimitive) maxTokensValue;
        } else {
            maxTokensElement = null;
        }
        Integer maxTokensInt;
        int maxTokens;
        if (maxTokensElement != null && (maxTokensInt = JsonElementKt.getIntOrNull(maxTokensElement)) != null) {
            maxTokens = maxTokensInt;
        } else {
            maxTokens = 2_048;
        }
        boolean enabled = getBooleanOrDefault(json, "enabled", false);
        boolean fallbackEnabled = getBooleanOrDefault(json, "fallbackEnabled", false);
        String reasoningEffort = getStringOrDefault(json, "reasoningEffort", "disabled");
        double topP = getDoubleOrDefault(json, "topP", 1.0);
        double frequencyPenalty = getDoubleOrDefault(json, "frequencyPenalty", 0.0);
        double presencePenalty = getDoubleOrDefault(json, "presencePenalty", 0.0);
        String responseFormat = getStringOrDefault(json, "responseFormat", "text");
        // maxCompletionTokens defaults to 0 when it is missing or not an integer, unlike
        // maxTokens.
        Object maxCompletionTokensValue = json.get("maxCompletionTokens");
        JsonPrimitive maxCompletionTokensElement;
        if (maxCompletionTokensValue instanceof JsonPrimitive) {
            maxCompletionTokensElement = (JsonPrimitive) maxCompletionTokensValue;
        } else {
            maxCompletionTokensElement = null;
        }
        Integer maxCompletionTokensInt;
        int maxCompletionTokens;
        if (maxCompletionTokensElement != null && (maxCompletionTokensInt = JsonElementKt.getIntOrNull(maxCompletionTokensElement)) != null) {
            maxCompletionTokens = maxCompletionTokensInt;
        } else {
            maxCompletionTokens = 0;
        }
        // contextCaching is the only boolean whose default is true.
        boolean contextCaching = getBooleanOrDefault(json, "contextCaching", true);
        AiConfig config = new AiConfig(name, provider, apiUrl, apiKey, model, temperature, maxTokens, enabled, fallbackEnabled, reasoningEffort, topP, frequencyPenalty, presencePenalty, responseFormat, maxCompletionTokens, contextCaching);
        return config;
    }

    /**
     * Returns the primitive's boolean when getBooleanOrNull produces one; missing keys, objects
     * and arrays return default$.
     */
    public static final boolean getBooleanOrDefault(JsonObject json, String key, boolean default$) {
        Object value = json.get(key);
        JsonPrimitive primitive;
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            Boolean bool = JsonElementKt.getBooleanOrNull(primitive);
            if (bool != null) {
                return bool;
            }
        }
        return default$;
    }

    /**
     * Parses the primitive's content text, so both 1.5 and the string "1.5" give 1.5. JsonNull,
     * whose content is "null", and any other non-numeric text fall back to default$.
     */
    public static final double getDoubleOrDefault(JsonObject json, String key, double default$) {
        Object value = json.get(key);
        JsonPrimitive primitive;
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            Double d = StringsKt.toDoubleOrNull(primitive.getContent());
            if (d != null) {
                return d;
            }
        }
        return default$;
    }

    /**
     * Only JSON string primitives count: isString filters out numbers, booleans and JsonNull, so
     * {"model":42} returns default$ rather than "42". An empty JSON string is returned as it is.
     */
    public static final String getStringOrDefault(JsonObject json, String key, String default$) {
        Object value = json.get(key);
        JsonPrimitive stringPrimitive = null;
        JsonPrimitive primitive;
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (primitive.isString()) {
                stringPrimitive = primitive;
            }
            if (stringPrimitive != null) {
                String content = stringPrimitive.getContent();
                if (content != null) {
                    return content;
                }
            }
        }
        return default$;
    }

    /**
     * Each long packs two floats, the first in the high 32 bits and the second in the low 32 bits.
     * The result divides destination by source on each axis, keeps the larger ratio and packs it
     * into both halves. For example, source 100x50 and destination 200x200 give ratios 2 and 4, so
     * 4 is stored twice. A zero source dimension gives an infinite or NaN ratio.
     */
    public long computeScale(long srcSize, long dstSize) {
        float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float scaleY = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
        float scale = Math.max(scaleX, scaleY);
        long res = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
        return res;
    }

    public boolean isEquivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * True for zero and for one other fixed value; every other input is false.
     */
    public boolean isEmptyValue(long value) {
        return value == 0L || value == 3221225489L;
    }

    public long normalize(long value) {
        return value;
    }

    /**
     * Ignores magic and always returns the kind-4 shared instance.
     */
    public AiConfigCodec getProvider(String magic) {
        return stringTagFour;
    }

    /**
     * Checks the length first, so arrays shorter than four bytes return false instead of throwing;
     * longer arrays must start with the exact four signature bytes.
     */
    @Override
    public boolean canHandle(byte[] data) {
        return data.length >= 4
                && data[0] == (byte)0xFE
                && data[1] == (byte)0x53
                && data[2] == (byte)0x4D
                && data[3] == (byte)0x42;
    }

    /**
     * read does not check the signature; it hands the bytes straight to SMB2PacketData.
     */
    @Override
    public SMB2PacketData read(byte[] data) throws Buffer.BufferException {
        return new SMB2PacketData(data);
    }

    /**
     * Of the shared instances, only kind 4 has a custom name; kinds 1 to 3 fall through to
     * Object's default string.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 15 -> {
                return "ReusedSlotId";
            }
            case 4 -> {
                return "StructuralEqualityPolicy";
            }
            default -> {
                return super.toString();
            }
        }
    }
}
