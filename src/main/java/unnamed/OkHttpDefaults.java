/*
 * Shared OkHttp setup: a custom trust manager, a lazily created SSL socket factory and client, a
 * builder factory that installs these TLS parts with a host verifier and 10-second timeouts, and a
 * helper that builds GET requests with optional authorization and a byte range.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.tls.CertificateChainCleaner;

import okhttp3.internal.platform.Platform;

public final class OkHttpDefaults {

    public static final CustomTrustManager defaultTrustManager = new CustomTrustManager();

    public static final LazyValue sslSocketFactory;

    /**
     * This lazy value yields the OkHttpClient returned by getConnectionSpec.
     */
    public static final LazyValue connectionSpec;

    static {
        Seed seed = new Seed((byte) 15);
        sslSocketFactory = new LazyValue(seed);

        Seed seed1 = new Seed((byte) 16);
        connectionSpec = new LazyValue(seed1);
    }

    // ===============
    //  HTTP 客户端
    // ===============

    /**
     * 创建自定义配置的 OkHttp 客户端
     */
    public static OkHttpClient.Builder createClient() {
        // 使用 Builder 创建客户端
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        // The factory is created on first access and then reused by later builders.
        SSLSocketFactory sslSocketFactory = (SSLSocketFactory) OkHttpDefaults.sslSocketFactory.getValue();
        sslSocketFactory.getClass();
        boolean sameFactory = sslSocketFactory.equals(client.getSslSocketFactoryOrNull$okhttp());

        CustomTrustManager trustManager = defaultTrustManager;
        if (sameFactory) {
            X509TrustManager currentTrustManager = client.getX509TrustManagerOrNull$okhttp();
        }
        client.setSslSocketFactoryOrNull$okhttp(sslSocketFactory);
        CertificateChainCleaner.Companion.getClass();
        // The chain cleaner is built from the same trust manager that is installed just below, so
        // chain cleaning and verification use one source of trust.
        client.setCertificateChainCleaner$okhttp(Platform.Companion.get().buildCertificateChainCleaner(trustManager));
        client.setX509TrustManagerOrNull$okhttp(trustManager);
        client.setHostnameVerifier$okhttp(new HostVerifier());
        // Connect and read timeouts are 10 seconds each; write and call timeouts keep OkHttp's
        // defaults.
        client.connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS);
        return client;
    }

    public static OkHttpClient getConnectionSpec() {
        return (OkHttpClient) connectionSpec.getValue();
    }

    // ===============
    //  请求构建
    // ===============

    /**
     * 构建 Range 请求（只请求前 maxBytes 字节）
     */
    public static Request buildRangeRequest(String baseUrl, Integer maxBytes) {
        baseUrl.getClass();
        // splitAuth separates the URL into the address to request and an optional Authorization
        // value.
        Pair info = UrlAuth.splitAuth(baseUrl);
        String str = (String) info.getFirst();
        String str2 = (String) info.getSecond();

        Request.Builder builder = new Request.Builder();
        builder.url(str);

        if (str2 != null) {
            builder.header("Authorization", str2);
        }

        // The Range header asks for the first maxBytes bytes: 1024 gives "bytes=0-1023". A null or
        // non-positive value sends no Range header, so the whole resource is requested.
        if (maxBytes != null && maxBytes.intValue() > 0) {
            builder.header("Range", "bytes=0-" + (maxBytes.intValue() - 1));
        }

        return builder.build();
    }
}
