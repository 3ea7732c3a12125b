/* Stand-in for Firebase Auth's phone second factor (firebase-auth is not served). */
package account;

public class PhoneFactor extends MultiFactorInfo {
    @Override
    public String getFactorId() {
        return "phone";
    }
}
