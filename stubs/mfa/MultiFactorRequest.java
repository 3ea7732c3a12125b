/* Stand-in for Firebase Auth's multi-factor session (firebase-auth is not served): the user's factors by kind. */
package mfa;

import account.PhoneFactor;
import account.TotpFactor;

import java.util.List;

public class MultiFactorRequest {
    public List<PhoneFactor> phoneFactors;
    public List<TotpFactor> totpFactors;
    public String userId;
}
