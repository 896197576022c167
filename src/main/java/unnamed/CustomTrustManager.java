package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** The trust manager of the program's own OkHttp client: it accepts every server certificate. */
public final class CustomTrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
