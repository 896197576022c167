/*
 * Decodes the data of a Trans2 file-system information response, choosing the decoder from
 * infoLevel. infoLevel must be set before decodeInto runs, because it picks the codec. The codec
 * that decodes successfully is kept in activeCodec.
 */
package unnamed;

public final class FsInformationResponse extends Trans2Response {
    public int infoLevel;
    public InfoCodec activeCodec;

    public FsInformationResponse(Trans2Header wrapper) {
        super(wrapper);
    }

    @Override
    public final int encodedLength(byte[] buffer) {
        // This response writes no bytes of its own.
        return 0;
    }

    @Override
    public final int decodeInto(byte[] buffer, int offset, int len) throws ProtocolFault {
        int cur = offset;
        InfoCodec payload = null;

        // -1 and 3 both use SmbInfoCodec, with flag 1 and flag 0 respectively, and 7 uses
        // NtInfoCodec. Any other level decodes nothing, leaves activeCodec unchanged and returns
        // 0.
        switch (infoLevel) {
            case -1:
                payload = new SmbInfoCodec((byte) 1);
                break;
            case 3:
                payload = new SmbInfoCodec((byte) 0);
                break;
            case 7:
                payload = new NtInfoCodec();
                break;
            default:
                break;
        }

        if (payload != null) {
            // The codec gets the inherited maxLength as its limit, not len.
            cur += payload.decodeFrom(buffer, cur, maxLength);
            activeCodec = payload;
        }

        // Returns the number of bytes consumed from offset.
        return cur - offset;
    }

    @Override
    public final String toString() {
        return new String(IntHashMixer.appendAll(new StringBuilder("Trans2QueryFSInformationResponse["), super.toString(), "]"));
    }
}
