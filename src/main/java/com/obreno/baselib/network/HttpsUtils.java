/*
 * Builds a TLS SSLSocketFactory, and the X509TrustManager it uses, from an optional BKS client key
 * store, optional X.509 certificate streams and an optional caller trust manager. Every public
 * overload forwards to getSslSocketFactoryBase. That method prepares key managers and trust
 * managers, picks one trust manager, initializes a TLS SSLContext and returns the factory and
 * trust manager together in an SSLParams. When no caller trust manager is given and no
 * certificates load, it falls back to UnSafeTrustManager. UnSafeTrustManager checks a
 * single-certificate chain's dates and then delegates to EasyX509TrustManager.
 */
package com.obreno.baselib.network;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
  public static SSLParams getSslSocketFactory() {
    return getSslSocketFactoryBase(null, null, null);
  }

  public static SSLParams getSslSocketFactory(X509TrustManager trustManager) {
    return getSslSocketFactoryBase(trustManager, null, null);
  }

  /**
   * Calling this with no arguments passes an empty array, which prepareTrustManager treats like
   * null, so the result falls back to UnSafeTrustManager.
   */
  public static SSLParams getSslSocketFactory(InputStream... certificates) {
    return getSslSocketFactoryBase(null, null, null, certificates);
  }

  public static SSLParams getSslSocketFactory(InputStream bksFile, String password,
                                              InputStream... certificates) {
    return getSslSocketFactoryBase(null, bksFile, password, certificates);
  }

  /**
   * No certificates are passed here, so if trustManager is null the BKS key managers are combined
   * with UnSafeTrustManager.
   */
  public static SSLParams getSslSocketFactory(InputStream bksFile, String password, X509TrustManager trustManager) {
    return getSslSocketFactoryBase(trustManager, bksFile, password);
  }

  private static SSLParams getSslSocketFactoryBase(X509TrustManager trustManager,
                                                   InputStream bksFile, String password, InputStream... certificates) {
    SSLParams sslParams = new SSLParams();
    try {
      KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
      TrustManager[] trustManagers = prepareTrustManager(certificates);
      // Order of preference is the caller's trust manager, then the first X509TrustManager built
      // from the certificates, then UnSafeTrustManager.
      if (trustManager == null) {
        if (trustManagers != null) {
          trustManager = chooseTrustManager(trustManagers);
        } else {
          trustManager = UnSafeTrustManager;
        }
      }
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
      sslParams.sSLSocketFactory = sslContext.getSocketFactory();
      sslParams.trustManager = trustManager;
      return sslParams;
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError(e);
    } catch (KeyManagementException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Loads each stream into an empty key store under aliases "0", "1", "2" and so on in argument
   * order, closing each stream after it is parsed. Any failure is printed and yields null, which
   * the caller treats as "no certificates".
   */
  private static TrustManager[] prepareTrustManager(InputStream... certificates) {
    if (certificates == null || certificates.length <= 0) return null;
    try {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with null creates an empty key store; setCertificateEntry throws KeyStoreException
      // on a store that was never loaded.
      keyStore.load(null);
      int index = 0;
      for (InputStream certificate : certificates) {
        String certificateAlias = Integer.toString(index++);
        keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
        try {
          if (certificate != null) certificate.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      TrustManagerFactory trustManagerFactory = null;
      trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      return trustManagerFactory.getTrustManagers();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Needs both the BKS stream and the password, and uses the same password for the store and its
   * keys. On missing input or any failure it returns null, which SSLContext.init accepts in place
   * of key managers.
   */
  private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
    if (bksFile == null || password == null) return null;
    try {
      KeyStore clientKeyStore = KeyStore.getInstance("BKS");
      clientKeyStore.load(bksFile, password.toCharArray());
      KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keyManagerFactory.init(clientKeyStore, password.toCharArray());
      return keyManagerFactory.getKeyManagers();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns the first X509TrustManager in array order, or null if none is present.
   */
  private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
    for (TrustManager trustManager : trustManagers) {
      if (trustManager instanceof X509TrustManager) {
        return (X509TrustManager) trustManager;
      }
    }
    return null;
  }

  public static X509TrustManager UnSafeTrustManager = new X509TrustManager() {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // Only chains of exactly one certificate get this date check; checkValidity throws a
      // CertificateException subtype when the certificate is expired or not yet valid.
      if (chain != null && chain.length == 1) {
        X509Certificate certificate = (X509Certificate) chain[0];
        certificate.checkValidity();//检查证书是否过期
      }
      try {
        // A new EasyX509TrustManager is built for each check. Its key store and algorithm
        // exceptions are wrapped in CertificateException because checkServerTrusted may only throw
        // that type.
        EasyX509TrustManager trustManager = new EasyX509TrustManager(null);
        trustManager.checkServerTrusted(chain, authType);
      } catch (NoSuchAlgorithmException e) {
        throw new CertificateException(e);
      } catch (KeyStoreException e) {
        throw new CertificateException(e);
      }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[]{};
    }
  };

  public static HostnameVerifier UnSafeHostnameVerifier = new HostnameVerifier() {
    @Override
    public boolean verify(String hostname, SSLSession session) {
      // Forwards each call to the platform's current default hostname verifier, so its result
      // matches that verifier.
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  };

  /**
   * Carries the result of getSslSocketFactoryBase: the socket factory and the trust manager that
   * was passed to its SSLContext.
   */
  public static class SSLParams {
    public SSLSocketFactory sSLSocketFactory;
    public X509TrustManager trustManager;
  }
}
