/*
 * Holds CA certificates and finds which of them issued a given certificate. The constructor groups
 * the CAs into insertion-ordered sets keyed by subject principal. findIssuer looks up the set
 * under the certificate's issuer principal and tries each candidate's public key until one
 * verifies the signature. Equality and hash follow the grouped map.
 */
package app.certs;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import app.ui.util.AppUtils;

public final class CaCertificateStore implements IssuerLookup {

    // CA certificates grouped by their subject principal
    public final LinkedHashMap issuerCertificates;

    public CaCertificateStore(X509Certificate... caCerts) {
        AppUtils.checkParameterNotNull(caCerts, "caCerts");
        // Raw types are used here: keys are X500Principal and values are LinkedHashSet of
        // X509Certificate, so reads must cast.
        LinkedHashMap issuerCertificates = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal principal = caCert.getSubjectX500Principal();
            AppUtils.checkNotNullExpressionValue(principal, "caCert.subjectX500Principal");
            // Several CAs sharing one subject name land in the same set, and an equal certificate
            // passed twice is stored only once.
            Object certs = issuerCertificates.get(principal);
            if (certs == null) {
                LinkedHashSet list = new LinkedHashSet();
                issuerCertificates.put(principal, list);
                certs = list;
            }
            ((Set) certs).add(caCert);
        }
        this.issuerCertificates = issuerCertificates;
    }

    // Returns the first CA named as issuer whose public key verifies the certificate, or null.
    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal principal = cert.getIssuerX500Principal();
        Set certs = (Set) issuerCertificates.get(principal);
        if (certs == null) {
            // No stored CA has this certificate's issuer name as its subject.
            return null;
        } else {
            // Candidates are tried in the order they were passed to the constructor, because
            // LinkedHashSet keeps insertion order.
            for (int i = 0; i < certs.size(); i++) {
                X509Certificate issuer = ((X509Certificate) certs.toArray()[i]);
                boolean verified = true;
                try {
                    // verify throws when the key does not match the signature or the check cannot
                    // run; any exception counts as a failure, and the next candidate is tried.
                    cert.verify(issuer.getPublicKey());
                } catch (Exception ignored) {
                    verified = false;
                }
                if (verified) {
                    return issuer;
                }
            }
            return null;
        }
    }

    public final boolean equals(Object other) {
        return other == this || other instanceof CaCertificateStore
                && AppUtils.areEqual(((CaCertificateStore) other).issuerCertificates, this.issuerCertificates);
    }

    public final int hashCode() {
        return this.issuerCertificates.hashCode();
    }
}
