/* Stand-in for Firebase Auth's multi-factor resolver (firebase-auth is not served): what a second sign-in step needs. */
package mfa;

import account.PhoneFactor;
import account.TotpFactor;
import account.UserMetadata;

import java.util.List;

/**
 * Only stores the six values it is built with, and has no methods.
 */
public class FactorResolution {
    public final List<PhoneFactor> phoneFactors;
    public final MultiFactorRequest request;
    public final String appName;
    public final UserMetadata metadata;
    public final MfaSignInData signInData;
    public final List<TotpFactor> totpFactors;

    public FactorResolution(List<PhoneFactor> phoneFactors, MultiFactorRequest request, String appName, UserMetadata metadata, MfaSignInData signInData, List<TotpFactor> totpFactors) {
        this.phoneFactors = phoneFactors;
        this.request = request;
        this.appName = appName;
        this.metadata = metadata;
        this.signInData = signInData;
        this.totpFactors = totpFactors;
    }
}
