/* Stand-in for Firebase Auth's reCAPTCHA manager (firebase-auth and reCAPTCHA are not served). */
package authinternal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public class RecaptchaManager {
    public final FirebaseApp app;
    public final FirebaseAuth auth;

    public RecaptchaManager(FirebaseApp app, FirebaseAuth auth) {
        this.app = app;
        this.auth = auth;
    }
}
