/*
 * Callbacks the consent tasks invoke for a user action when consent ends, nearly ends, or its
 * cooldown completes.
 */
package app.consent;

import app.repo.useraction.UserAction;

import java.time.Duration;

public interface ConsentMonitorListener {
    void onConsentRunDry(UserAction userAction);
    void onCooldownComplete(UserAction userAction);
    void onConsentAlmostRunDry(UserAction userAction, Duration timeLeft);
}
