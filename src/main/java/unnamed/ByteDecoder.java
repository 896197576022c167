/*
 * Implementers supply decodeInto. decode calls it with default options and gathers every consumed
 * result into an immutable list builder through a FallbackSink. reset does nothing unless
 * overridden.
 */
package unnamed;

public interface ByteDecoder {
    default DecodedItems decode(byte[] bArr, int i, int i2) {
        MediaItemListBuilderImpl builder = ImmutableList.builder();
        FallbackSink sink = new FallbackSink(builder);
        decodeInto(bArr, i, i2, DecodeOptions.DEFAULT, sink);
        return new DecodedItemList(builder.build());
    }

    void decodeInto(byte[] bArr, int i, int i2, DecodeOptions options, ResultConsumer consumer);

    int getMaxSize();

    default void reset() {
    }
}
