/*
 * Returns the SHA1 digest of a package's signing certificate, read through the package manager
 * wrapper, or null when there is not exactly one signature or no digest can be obtained.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.common.wrappers.Wrappers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHashes {
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // An unknown package name reaches the caller as NameNotFoundException.
        PackageInfo info = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        // An app with two signing certificates yields null instead of picking one.
        if (signatures != null && signatures.length == 1) {
            MessageDigest digest = null;
            // Two attempts to get the digest; if both throw, the method returns null.
            for (int attempt = 0; attempt < 2; attempt++) {
                try {
                    digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException e) {}
            }
            if (digest == null) {
                return null;
            }
            return digest.digest(info.signatures[0].toByteArray());
        }
        return null;
    }
}
