// Stands in for the ad SDK's APK signature verifier (zzfzr-like), copied by R8 into app.apk.
package app.apk;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import app.ads2.UnsignedPackageException;

/** Verifies the JAR (v1) signature of an APK and returns the certificate chain of each signer. */
public final class ApkVerifier {
    private ApkVerifier() {
    }

    /**
     * A Signature Scheme v2 verifier reads the APK Signing Block, but this stub reads JAR (v1)
     * signatures only, so an APK signed with just v2 or later throws UnsignedPackageException
     * here.
     */
    public static X509Certificate[][] verify(String apkPath) throws UnsignedPackageException, IOException {
        Map<String, X509Certificate[]> signers = new LinkedHashMap<>();
        byte[] buffer = new byte[8192];
        try (JarFile jar = new JarFile(apkPath, true)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // Certificates are known only once the entry has been read through.
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) != -1) {
                    }
                }
                Certificate[] certificates = entry.getCertificates();
                if (certificates == null || certificates.length == 0) {
                    throw new UnsignedPackageException("No signature for " + entry.getName());
                }
                List<X509Certificate> chain = new ArrayList<>();
                for (Certificate certificate : certificates) {
                    chain.add((X509Certificate) certificate);
                }
                signers.put(chain.get(0).getSubjectX500Principal().getName(), chain.toArray(new X509Certificate[0]));
            }
        }
        if (signers.isEmpty()) {
            throw new UnsignedPackageException("Package is not signed");
        }
        return signers.values().toArray(new X509Certificate[0][]);
    }
}
