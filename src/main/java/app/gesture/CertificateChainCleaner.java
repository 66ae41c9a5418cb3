/*
 * Rebuilds a TLS certificate chain from the leaf to a trusted root, using a trust index and
 * signature checks. clean takes the first certificate as the leaf, then repeatedly looks for a
 * trusted issuer in the index, or else an issuer among the remaining presented certificates, and
 * appends each match. It returns once a self-signed trusted certificate is reached, or once no
 * further issuer is found after a trusted one was appended, and throws otherwise. Equality and
 * hashing depend only on the trust index.
 */
package app.gesture;

import okhttp3.internal.tls.TrustRootIndex;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
   public final TrustRootIndex trustRootIndex;

   /**
    * True only when the certificate's issuer name matches the issuer's subject name and its
    * signature verifies with the issuer's public key; a verification failure yields false rather
    * than an exception.
    */
   public final boolean isSignedBy(X509Certificate certificate, X509Certificate issuer) {
      if (!certificate.getIssuerDN().equals(issuer.getSubjectDN())) {
         return false;
      } else {
         try {
            certificate.verify(issuer.getPublicKey());
            return true;
         } catch (GeneralSecurityException e) {
            return false;
         }
      }
   }

   public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
      this.trustRootIndex = trustRootIndex;
   }

   @Override
   public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
      Deque<Certificate> queue = new ArrayDeque<>(chain);
      List<Certificate> result = new ArrayList<>();
      boolean foundTrustedCertificate = false;
      // The first certificate is taken as the leaf; an empty chain makes removeFirst throw
      // NoSuchElementException.
      result.add(queue.removeFirst());

      // Walks from the leaf towards a trusted, self-signed root, at most nine steps.
      for(int step = 0; step < 9; ++step) {
         X509Certificate toVerify = (X509Certificate)result.get(result.size() - 1);
         X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
         if (trustedCert != null) {
            // A trusted certificate equal to a lone leaf is not added twice; once the result holds
            // more than one entry, the trusted certificate is always appended.
            if (result.size() > 1 || !toVerify.equals(trustedCert)) {
               result.add(trustedCert);
            }

            // A self-signed trusted certificate ends the walk; otherwise the loop continues upward
            // from this trusted certificate.
            if (this.isSignedBy(trustedCert, trustedCert)) {
               return result;
            }

            foundTrustedCertificate = true;
         } else {
            Iterator<Certificate> iterator = queue.iterator();

            // Searches the unused presented certificates for one that signed the current tail; a
            // match is removed so it cannot be used twice.
            while(true) {
               if (!iterator.hasNext()) {
                  // Running out of candidates is accepted only if a trusted certificate was
                  // already appended, and the partial chain ends there.
                  if (!foundTrustedCertificate) {
                     throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                  }

                  return result;
               }

               X509Certificate signingCert = (X509Certificate)iterator.next();
               if (this.isSignedBy(toVerify, signingCert)) {
                  iterator.remove();
                  result.add(signingCert);
                  break;
               }
            }
         }
      }

      throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (other == this) {
         return true;
      } else {
         if (!(other instanceof CertificateChainCleaner) || !((CertificateChainCleaner)other).trustRootIndex.equals(this.trustRootIndex)) {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      return this.trustRootIndex.hashCode();
   }
}
