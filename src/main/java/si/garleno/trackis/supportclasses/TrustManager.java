/*
 * Supplies TLS helpers: trust managers that hand every certificate check to the platform's default
 * trust manager, and a host name verifier. The verifier compares the host against the peer
 * certificate's CN pattern and otherwise falls back to the platform's default verifier.
 */
package si.garleno.trackis.supportclasses;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustManager {

    // Checks client and server certificates against the platform's trusted certificates.
    public static X509TrustManager[] getTrustManagers() {
        // A new platform trust manager is built for each check, so no trust state is cached
        // between calls.
        return new X509TrustManager[]{
                new X509TrustManager() {

                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        platformTrustManager().checkClientTrusted(chain, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        platformTrustManager().checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // Factory failures are rethrown as CertificateException, so callers of the check
            // methods see only that one type.
            throw new CertificateException(e);
        }
    }

    // Accepts the host if it matches the certificate's CN (with '*' as a wildcard) or passes the platform's host name check.
    public static HostnameVerifier wildcardHostnameVerifier() {
        return (hostname, session) -> {
            try {
                String issuedTo = session.getPeerPrincipal().getName();
                String CN = "";
                // If several parts contain "CN=", the last one wins; if none does, CN stays empty.
                for (String x : issuedTo.split(",")) {
                    if (x.contains("CN=")) {
                        CN = x.trim().replace("CN=", "");
                    }
                }

                // Each '*' becomes ".*?", so "*.example.com" accepts "api.example.com". An empty
                // CN matches only an empty host name, leaving the default verifier to decide.
                return hostname.matches(CN.replace("*", ".*?")) || HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

            } catch (SSLPeerUnverifiedException e) {
                // An unverified peer is logged and the host is rejected.
                e.printStackTrace();
            }
            return false;
        };
    }

}
