/*
 * Builds and sends an SMB2 NEGOTIATE request over a PacketConnection. The constructor only stores
 * the connection, the SmbConfig and the ConnectionInfo. negotiate() then fills the request from
 * them and adds SMB 3.1.1 negotiate contexts when that dialect is offered. It stores the request
 * on its AccountSession and returns the connection's reply cast to NegotiateResponse. Each call
 * draws a fresh random salt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public final class NegotiateRequestBuilder {
    public static final ClassLogger LOG = LoggerProvider.forClass(NegotiateRequestBuilder.class);
    public final AccountSession requestHolder;
    public final PacketConnection connection;
    public final SmbConfig settings;
    public final ConnectionInfo signer;

    public NegotiateRequestBuilder(PacketConnection connection, SmbConfig settings, ConnectionInfo signer) {
        AccountSession session = new AccountSession();
        EnumSet.noneOf(NegotiationFlag.class);
        this.requestHolder = session;
        this.connection = connection;
        this.settings = settings;
        this.signer = signer;
    }

    public final NegotiateResponse negotiate() {
        // The 32-byte pre-authentication salt is filled from the config's random source on every
        // call, so repeated negotiations never reuse a salt.
        byte[] preauthSalt = new byte[32];
        SmbConfig cfg = this.settings;
        cfg.random.nextBytes(preauthSalt);
        // The supported dialects are copied, so the request's set is a separate object from the
        // one in the config.
        EnumSet dialects = EnumSet.copyOf((Collection) cfg.supportedDialects);
        UUID clientGuid = this.signer.clientGuid;
        EnumSet caps = cfg.clientCapabilities();
        // 36 is the fixed structure size that SMB2 defines for a NEGOTIATE request.
        NegotiateRequest request = new NegotiateRequest(36, SmbDialect.UNKNOWN, Origin.SMB2_NEGOTIATE, 0L, 0L);
        request.dialects = dialects;
        request.clientGuid = clientGuid;
        request.capabilities = caps;
        List contexts;
        // Negotiate contexts exist only for SMB 3.1.1. Without that dialect, the request carries
        // an empty context list.
        if (dialects.contains(SmbDialect.SMB_3_1_1)) {
            ArrayList contextList = new ArrayList<>();
            contexts = contextList;
            List hashAlgs = Arrays.asList(new HashAlgorithm[]{HashAlgorithm.SHA_512});
            NegotiateContextType ctxType = NegotiateContextType.SMB2_PREAUTH_INTEGRITY_CAPABILITIES;
            PreauthIntegrityContext hashCtx = new PreauthIntegrityContext(ctxType);
            hashCtx.hashAlgorithms = hashAlgs;
            hashCtx.salt = (byte[]) preauthSalt.clone();
            contextList.add(hashCtx);
            // The encryption context is added only when the client capabilities advertise
            // encryption. The list order puts AES-128-GCM ahead of AES-128-CCM as the preferred
            // cipher.
            if (caps.contains(GlobalCapability.SMB2_GLOBAL_CAP_ENCRYPTION)) {
                List cipherAlgs = Arrays.asList(new CipherAlgorithm[]{CipherAlgorithm.AES_128_GCM, CipherAlgorithm.AES_128_CCM});
                NegotiateContextType encCtxType = NegotiateContextType.SMB2_ENCRYPTION_CAPABILITIES;
                EncryptionContext encCtx = new EncryptionContext(encCtxType);
                encCtx.ciphers = cipherAlgs;
                contextList.add(encCtx);
            }
        } else {
            contexts = Collections.EMPTY_LIST;
        }
        request.negotiateContexts = contexts;
        // The request is recorded on the session before it is sent, so it stays there even if
        // sendAndReceive throws.
        this.requestHolder.negotiateRequest = request;
        // A reply that is not a NegotiateResponse fails this cast with ClassCastException.
        return (NegotiateResponse) this.connection.sendAndReceive(request);
    }
}
