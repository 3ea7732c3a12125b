/* Stand-in for Firebase Auth's TOTP second factor (firebase-auth is not served). */
package account;

public class TotpFactor extends MultiFactorInfo {
    @Override
    public String getFactorId() {
        return "totp";
    }
}
