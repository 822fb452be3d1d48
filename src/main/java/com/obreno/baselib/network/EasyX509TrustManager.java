/*
 * Wraps the first X509TrustManager that the platform's default TrustManagerFactory yields for the
 * key store, and forwards every check to it. Server chains of exactly one certificate get an extra
 * date check before the forwarded check. Client checks and accepted issuers pass straight through.
 * Construction fails when no X509TrustManager is found.
 */
package com.obreno.baselib.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A trust manager over the given key store (null: the platform's trusted certificates); a single-certificate
 * chain must also be within its validity dates.
 */
public class EasyX509TrustManager implements X509TrustManager {

    private final X509TrustManager standardTrustManager;

    public EasyX509TrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        X509TrustManager found = null;
        // The factory may return managers of other kinds; the first X509 manager is taken.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new NoSuchAlgorithmException("no X509TrustManager");
        }
        standardTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain != null && chain.length == 1) {
            // checkValidity throws CertificateExpiredException or CertificateNotYetValidException,
            // both CertificateExceptions, so the chain is refused before the delegate sees it.
            chain[0].checkValidity();
            standardTrustManager.checkServerTrusted(chain, authType);
        } else {
            // A null chain or a chain of two or more certificates goes to the delegate unchanged.
            standardTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
