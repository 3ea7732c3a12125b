/* Stand-in for Firebase Auth's reCAPTCHA manager (firebase-auth and reCAPTCHA are not served). */
package authinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public class RecaptchaManager {
    public final FirebaseApp app;
    public final FirebaseAuth auth;

    public RecaptchaManager(FirebaseApp app, FirebaseAuth auth) {
        this.app = app;
        this.auth = auth;
    }

    /** Without reCAPTCHA there is no site key: the task completes with none. */
    public Task<String> retrieveQuotaRecaptchaSiteKey(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forResult(null);
    }
}
