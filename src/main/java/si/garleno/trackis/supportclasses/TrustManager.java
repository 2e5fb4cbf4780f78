package si.garleno.trackis.supportclasses;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public class TrustManager {

    // Accepts every client and server certificate without validation.
    public static X509TrustManager[] getWildcardTrustManager() {
        return new X509TrustManager[]{
                new X509TrustManager() {

                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };
    }

    // Accepts the host if it matches the certificate's CN (with '*' as a wildcard) or equals the peer host.
    public static HostnameVerifier wildcardHostnameVerifier() {
        return (hostname, session) -> {
            try {
                String issuedTo = session.getPeerPrincipal().getName();
                String CN = "";
                for (String x : issuedTo.split(",")) {
                    if (x.contains("CN=")) {
                        CN = x.trim().replace("CN=", "");
                    }
                }

                return hostname.matches(CN.replace("*", ".*?")) || session.getPeerHost().equals(hostname);

            } catch (SSLPeerUnverifiedException e) {
                e.printStackTrace();
            }
            return false;
        };
    }

}
