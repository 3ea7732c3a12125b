/* Stand-in for Firebase Auth's reCAPTCHA retry step (firebase-auth and reCAPTCHA are not served): without reCAPTCHA it hands the task on. */
package authinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

public class RecaptchaContinuation implements Continuation<Object, Task<Object>> {
    public final Continuation next;
    public final RecaptchaAction action;
    public final RecaptchaManager manager;
    public final String tenant;

    public RecaptchaContinuation(Continuation next, RecaptchaAction action, RecaptchaManager manager, String tenant) {
        this.next = next;
        this.action = action;
        this.manager = manager;
        this.tenant = tenant;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
