/*
 * Turns an already parsed SMB2 header and its buffer into a typed message. The header's command
 * ordinal selects one message class. The header status then decides whether the body is decoded as
 * that command's normal response or read as a generic error body. A normal body is decoded by the
 * message itself after its buffer and header are attached, while an error body is parsed here into
 * an Asn1Writer and stored as body. The buffer's sessionId is set from the header on every return
 * path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;

public final class Smb2MessageDecoder {
    public static final Logger logger = LoggerFactory.getLogger(Smb2MessageDecoder.class);

    public static BaseAttribute decode(ParseResult parseResult, DecodeContext context) throws ParseException2 {
        MessageHeader msg = context.header;
        ReadWriteBuffer buffer = context.buffer;
        Smb2Header smb2Header = (Smb2Header) msg;
        Origin command = smb2Header.command;
        BaseAttribute message;
        switch (command.ordinal()) {
            case 0: {
                NegotiateAttribute negotiate = new NegotiateAttribute();
                message = negotiate;
                // The negotiate message starts with an empty capability set.
                negotiate.capabilities = EnumSet.noneOf(Capability.class);
                break;
            }
            case 1:
                message = new DataPacket();
                break;
            case 2:
                message = new FrameCodec();
                break;
            case 3:
                message = new TreeConnectAttribute();
                break;
            case 4:
                message = new CommandAttribute((byte) 7);
                break;
            case 5:
                message = new FlushAttribute();
                break;
            case 6:
                message = new CloseAttribute();
                break;
            case 7:
                message = new CommandAttribute((byte) 2);
                break;
            case 8:
                message = new QueryAttribute();
                break;
            case 9:
                message = new CommandAttribute((byte) 8);
                break;
            case 10:
                message = new CommandAttribute((byte) 4);
                break;
            case 11:
                message = new CommandAttribute((byte) 3);
                break;
            case 12:
                message = new EncodingRecord();
                break;
            case 13:
                message = new CommandAttribute((byte) 1);
                break;
            case 14:
                message = new WriteAttribute();
                break;
            case 15:
                message = new CommandAttribute((byte) 0);
                new ArrayList<>();
                break;
            case 16:
                message = new CommandAttribute((byte) 5);
                break;
            case 17:
                message = new CommandAttribute((byte) 6);
                break;

            default:
                String err = "Unknown SMB2 Message Command type: " + command;
                logger.error(err);
                // Ordinals outside 0 to 17 are logged and then rejected with this exception before
                // any body is read.
                throw new UnknownCommandException(err);
        }
        long ntStatus = smb2Header.status;
        // Success statuses take the normal path, except status 259. That status falls through to
        // the per-command checks below and, matching none of them, ends on the error path.
        if (NtStatus.isSuccess(ntStatus) && ntStatus != 259L) {
            message.buffer = buffer;
            message.header = msg;
            message.decode(buffer);
            // sessionId is copied after decode, from the header the message now holds.
            message.buffer.sessionId = ((Smb2Header) message.header).sessionId;
            return message;
        }
        // Some commands carry a regular response body for these non-success statuses
        Origin command1 = smb2Header.command;
        long l = smb2Header.status;
        // Each listed ordinal has one extra status that still gets a normal body: ordinal 1 with
        // 3221225494, ordinals 8, 11 and 16 with 2147483653, and ordinal 15 with 268. Any other
        // pair breaks out to the error path.
        switch (command1.ordinal()) {
            case 1:
                if (l == 3221225494L) {
                    message.buffer = buffer;
                    message.header = msg;
                    message.decode(buffer);
                    message.buffer.sessionId = ((Smb2Header) message.header).sessionId;
                    return message;
                }
                break;
            case 8:
            case 11:
            case 16:
                if (l == 2147483653L) {
                    message.buffer = buffer;
                    message.header = msg;
                    message.decode(buffer);
                    message.buffer.sessionId = ((Smb2Header) message.header).sessionId;
                    return message;
                }
                break;
            case 15:
                if (l == 268L) {
                    message.buffer = buffer;
                    message.header = msg;
                    message.decode(buffer);
                    message.buffer.sessionId = ((Smb2Header) message.header).sessionId;
                    return message;
                }
                break;
        }
        // Error response body
        message.buffer = buffer;
        message.header = msg;
        Asn1Writer data = new Asn1Writer((byte) 25, false);
        data.items = new ArrayList<>();
        msg = message.header;
        Smb2Header smb2Header1 = (Smb2Header) msg;
        buffer = message.buffer;
        // Reads the error layout in order: 2 skipped bytes, a one-byte count, 1 skipped byte, then
        // an int.
        buffer.skip(2);
        int i1 = buffer.readByte();
        buffer.skip(1);
        int i2 = buffer.readInt();
        // With a count, each entry reads an int and skips 4 bytes before data.write consumes its
        // payload, so a count of 2 runs this twice. With no count, a positive int means one
        // payload is written, and an int of 0 with bytes remaining consumes a single byte.
        if (i1 > 0) {
            for (int i3 = 0; i3 < i1; i3++) {
                buffer.readInt();
                buffer.skip(4);
                data.write(smb2Header1, buffer);
            }
        } else if (i2 > 0) {
            data.write(smb2Header1, buffer);
        } else if (i2 == 0 && buffer.remaining() > 0) {
            buffer.skip(1);
        }
        message.body = data;
        message.buffer.sessionId = ((Smb2Header) message.header).sessionId;
        return message;
    }
}
