/* Stand-in for Firebase Auth's MultiFactorInfo (firebase-auth is not served): one enrolled second factor. */
package account;

public abstract class MultiFactorInfo {
    public abstract String getFactorId();
}
