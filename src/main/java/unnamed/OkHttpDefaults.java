package unnamed;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.platform.Platform;

public final class OkHttpDefaults {

    public static final CustomTrustManager defaultTrustManager = new CustomTrustManager();

    public static final LazyValue sslSocketFactory;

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
    public static HttpClientBuilder createClient() {
        // 使用 Builder 创建客户端
        HttpClientBuilder client = new HttpClientBuilder();

        SSLSocketFactory sslSocketFactory = (SSLSocketFactory) OkHttpDefaults.sslSocketFactory.getValue();
        sslSocketFactory.getClass();
        boolean sameFactory = sslSocketFactory.equals(client.sslSocketFactory);

        CustomTrustManager trustManager = defaultTrustManager;
        if (sameFactory) {
            CustomTrustManager currentTrustManager = client.trustManager;
        }
        client.sslSocketFactory = sslSocketFactory;
        CertificateChainCleaner.Companion.getClass();
        client.certificateChainCleaner = Platform.Companion_2.get().buildCertificateChainCleaner(trustManager);
        client.trustManager = trustManager;
        client.hostnameVerifier = new HostVerifier();
        client.setTimeoutSeconds(10L);
        return client;
    }

    public static HttpClient getConnectionSpec() {
        return (HttpClient) connectionSpec.getValue();
    }

    // ===============
    //  请求构建
    // ===============

    /**
     * 构建 Range 请求（只请求前 maxBytes 字节）
     */
    public static HttpRequest buildRangeRequest(String baseUrl, Integer maxBytes) {
        baseUrl.getClass();
        EqualizerPreset info = JsonCodec.splitAuth(baseUrl);
        String str = (String) info.first;
        String str2 = (String) info.second;

        AccountSession builder = new AccountSession((byte) 5);
        builder.url(str);

        if (str2 != null) {
            builder.header("Authorization", str2);
        }

        if (maxBytes != null && maxBytes.intValue() > 0) {
            builder.header("Range", "bytes=0-" + (maxBytes.intValue() - 1));
        }

        return new HttpRequest(builder);
    }
}
