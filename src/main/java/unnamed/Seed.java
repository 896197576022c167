package unnamed;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers merged by R8, chosen by {@code kind}: 15 makes the TLS socket factory that
 * trusts {@link OkHttpDefaults#defaultTrustManager}, 16 builds the shared OkHttp client from
 * {@link OkHttpDefaults#createClient()}.
 */
public final class Seed implements Function0 {
    public final int kind;

    public Seed(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                try {
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, new TrustManager[]{OkHttpDefaults.defaultTrustManager}, new SecureRandom());
                    return context.getSocketFactory();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 16:
                return OkHttpDefaults.createClient().build();
            default:
                throw new IllegalStateException("Seed kind " + this.kind);
        }
    }
}
