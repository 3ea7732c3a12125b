/*
 * Holds four untyped slots whose meaning is fixed by the constructor that ran and recorded in
 * type. A type 8 instance is a Task Continuation that retries a failed call through a reCAPTCHA
 * site-key flow. Instances from the five-argument constructor answer token responses by sending an
 * enterprise verify request (type 6) or a sign-up request (other types), and pass failures to the
 * CallbackHolder in metadata. Type 1 keeps a dependency map for a topological sort; types 3 and 4
 * build AES-GCM-SIV and HMAC parameters. The methods cast the slots without checking type, so each
 * should only be called on an instance built for its role.
 */
package app.auth;

import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import authapi.ApiException;
import authapi.AuthPayload;

import authinternal.RecaptchaContinuation;
import authinternal.RecaptchaManager;
import authinternal.StatusConverter;

import client.AuthHolder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.CallbackHolder;
import com.google.android.gms.internal.firebase_auth_api.EnterpriseVerifyRequest;
import com.google.android.gms.internal.firebase_auth_api.IdTokenRequest;
import com.google.android.gms.internal.firebase_auth_api.VerifyCallback;
import com.google.android.gms.internal.firebase_auth_api.MissingFields;
import com.google.android.gms.internal.firebase_auth_api.l6_2;
import com.google.android.gms.internal.firebase_auth_api.AuthResponse;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.internal.firebase_auth_api.q9_2;
import com.google.android.gms.internal.firebase_auth_api.ResponseCallback;
import com.google.android.gms.internal.firebase_auth_api.SignUpRequest;
import com.google.android.gms.internal.firebase_auth_api.FailureCallback;
import com.google.android.gms.internal.firebase_auth_api.BackendClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.internal.EllipticCurvesUtil;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.subtle.EciesHkdfSenderKem;
import com.google.firebase.auth.FirebaseAuth;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder of up to four values whose meaning depends on {@link #type}.
 */
public final class RecaptchaCallWrapper implements ResponseCallback, FailureCallback, Continuation {
    // Selects which of the roles of this class an instance plays.
    public int type;
    /**
     * The four slots are typed by role; the constructors show what each role stores here, and the
     * methods cast them back to those types.
     */
    public Object payload;
    public Object extra;
    public Object metadata;
    public Object handler;

    /**
     * Type 8: then() reads payload as the action, extra as the auth instance, metadata as the
     * tenant and handler as the Continuation that it chains.
     */
    public RecaptchaCallWrapper(RecaptchaAction action, FirebaseAuth auth, String tenant, AuthHolder authHolder) {
        this.type = 8;
        this.payload = action;
        this.extra = auth;
        this.metadata = tenant;
        this.handler = authHolder;
    }

    /**
     * Type 3 AES-GCM-SIV builder: key, IV and tag sizes start null and must be set before
     * createAesParams succeeds, while the variant starts as NO_PREFIX.
     */
    public RecaptchaCallWrapper() {
        this.type = 3;
        this.payload = null;
        this.extra = null;
        this.metadata = null;
        this.handler = AesGcmSivParameters.Variant.NO_PREFIX;
    }

    /**
     * Type 1 gets the graph pieces visit uses: extra is the node-to-dependencies map, and metadata
     * and handler are an ArrayList and HashSet of the kinds visit takes as sorted and path. Any
     * other type gets three pools of 256 and a 32-entry SolverVariable array instead.
     */
    public RecaptchaCallWrapper(int type) {
        this.type = type;
        if (type != 1) {
            this.payload = new Pools.SimplePool<>(256);
            this.extra = new Pools.SimplePool<>(256);
            this.metadata = new Pools.SimplePool<>(256);
            this.handler = new SolverVariable[32];
            return;
        }
        this.payload = new Pools.SimplePool<>(10);
        this.extra = new SimpleArrayMap<>();
        this.metadata = new ArrayList<>();
        this.handler = new HashSet<>();
    }

    /**
     * Type 4 HMAC builder: key size, tag size and hash type start null and must be set before
     * createHmacParams, while the variant starts as NO_PREFIX.
     */
    public RecaptchaCallWrapper(Object unused) {
        this.type = 4;
        this.payload = null;
        this.extra = null;
        this.metadata = null;
        this.handler = HmacParameters.Variant.NO_PREFIX;
    }

    /**
     * The charging tracker fills the first slot and the storage tracker the last, matching the
     * parameter order of the full constructor.
     */
    public RecaptchaCallWrapper(Context context, TaskExecutor taskExecutor) {
        // Each tracker is given the application context rather than the context passed in; the
        // network tracker comes from the library factory function.
        this(context, taskExecutor,
                new BatteryChargingTracker(applicationContext(context), taskExecutor),
                new BatteryNotLowTracker(applicationContext(context), taskExecutor),
                networkStateTracker(context, taskExecutor),
                new StorageNotLowTracker(applicationContext(context), taskExecutor));
    }

    public RecaptchaCallWrapper(Context context, TaskExecutor taskExecutor, int unused) {
        // The int is ignored; the context is null-checked first so a null fails with a message
        // naming it rather than inside getApplicationContext.
        this(checkContext(context), taskExecutor);
    }

    /**
     * Type 2: only the four trackers are kept, charging in payload through storage in handler;
     * taskExecutor is neither checked nor stored here.
     */
    public RecaptchaCallWrapper(Context context, TaskExecutor taskExecutor, ConstraintTracker batteryChargingTracker, BatteryNotLowTracker batteryNotLowTracker, ConstraintTracker networkStateTracker, ConstraintTracker storageNotLowTracker) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(batteryChargingTracker, "batteryChargingTracker");
        Intrinsics.checkNotNullParameter(batteryNotLowTracker, "batteryNotLowTracker");
        Intrinsics.checkNotNullParameter(networkStateTracker, "networkStateTracker");
        Intrinsics.checkNotNullParameter(storageNotLowTracker, "storageNotLowTracker");
        this.payload = batteryChargingTracker;
        this.extra = batteryNotLowTracker;
        this.metadata = networkStateTracker;
        this.handler = storageNotLowTracker;
    }

    /**
     * The caller chooses the type, and onResponse and onFailure branch on it.
     */
    public RecaptchaCallWrapper(AuthHolder authHolder, Object payload, String extra, CallbackHolder taskCompleter, int type) {
        // For type 6, onResponse reads payload as an AuthPayload and extra as a string for the
        // verify request; for other types payload is the email and extra the password, either of
        // which may be null.
        this.type = type;
        this.handler = authHolder;
        this.payload = payload;
        this.extra = extra;
        this.metadata = taskCompleter;
    }

    public RecaptchaCallWrapper(ECPublicKey publicKey, byte[] bArr, String str, q9_2 eciesParams) throws GeneralSecurityException {
        this.type = 5;
        // Throws GeneralSecurityException when the key's point is not on its curve, before any
        // slot is set.
        EllipticCurvesUtil.checkPointOnCurve(publicKey.getW(), publicKey.getParams().getCurve());
        this.payload = new EciesHkdfSenderKem(publicKey);
        this.metadata = bArr;
        this.extra = str;
        this.handler = eciesParams;
    }

    private static Context applicationContext(Context context) {
        // Fails with a message naming context.applicationContext if the platform returns null.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        return applicationContext;
    }

    private static ConstraintTracker networkStateTracker(Context context, TaskExecutor taskExecutor) {
        return NetworkStateTrackerKt.NetworkStateTracker(applicationContext(context), taskExecutor);
    }

    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    /**
     * Depth-first topological sort over the dependency map in extra, which only the type 1
     * constructor creates. sorted receives the output order and path holds the nodes on the current
     * path. If A depends on B and B on C, visiting A appends C, B, A.
     */
    public final void visit(Object node, ArrayList sorted, HashSet path) {
        // Already-sorted nodes are skipped, so a dependency shared by several nodes is appended
        // once.
        if (sorted.contains(node)) {
            return;
        }
        // Reaching a node that is still on the path means it depends on itself through some chain,
        // for example A to B to A.
        if (path.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        path.add(node);
        // A node with no entry in the map is treated as having no dependencies.
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.extra).get(node);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), sorted, path);
            }
        }
        // Take the node off the path before appending it, so path only ever holds the current
        // chain of ancestors.
        path.remove(node);
        sorted.add(node);
    }

    @Override
    public final void onResponse(AuthResponse responseBase) {
        // Type 6 sends an enterprise verify request; every other type falls through to the sign-up
        // branch.
        switch (this.type) {
            case 6: {
                TokenResponse response = (TokenResponse) responseBase;
                EnterpriseVerifyRequest enterpriseVerifyRequest = new EnterpriseVerifyRequest((AuthPayload) this.payload, response.accessToken, (String) this.extra);
                AuthHolder authHolder = (AuthHolder) this.handler;
                CallbackHolder taskCompleter = (CallbackHolder) this.metadata;
                // Serves as the null check on authHolder: getClass throws NullPointerException
                // before any request is sent.
                authHolder.getClass();
                Preconditions.checkNotNull(taskCompleter);
                ((BackendClient) authHolder.client).verify(enterpriseVerifyRequest, new VerifyCallback(authHolder, taskCompleter, 1));
                return;
            }
            default: {
                TokenResponse response = (TokenResponse) responseBase;
                SignUpRequest signUpRequest = new SignUpRequest();
                String idToken = response.accessToken;
                // response.accessToken must pass this check before it is used for the sign-up request.
                Preconditions.checkNotEmpty(idToken);
                signUpRequest.idToken = idToken;
                String email = (String) this.payload;
                Object missingFields = signUpRequest.missingFields;
                // A null email or password is not an error here; its name is recorded in the
                // request's missing-fields list instead of setting the field.
                if (email == null) {
                    ((MissingFields) missingFields).names.add("EMAIL");
                } else {
                    signUpRequest.email = email;
                }
                String password = (String) this.extra;
                if (password == null) {
                    ((MissingFields) missingFields).names.add("PASSWORD");
                } else {
                    signUpRequest.password = password;
                }
                AuthHolder authHolder = (AuthHolder) this.handler;
                CallbackHolder taskCompleter = (CallbackHolder) this.metadata;
                Preconditions.checkNotNull(taskCompleter);
                // A second request built from the same access token is sent first; the sign-up
                // request is handed along with this wrapper and the response.
                IdTokenRequest passwordlessRequest = new IdTokenRequest(response.accessToken, 0);
                ((BackendClient) authHolder.client).send(passwordlessRequest, new l6_2(authHolder, taskCompleter, this, response, signUpRequest));
                return;
            }
        }
    }

    /**
     * Checks key size, variant, IV size and tag size in that order, and the exception names the
     * first one that is still null.
     */
    public final AesGcmSivParameters createAesParams() throws GeneralSecurityException {
        Integer keySize = (Integer) this.payload;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (((AesGcmSivParameters.Variant) this.handler) == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (((Integer) this.extra) == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (((Integer) this.metadata) == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        int keySizeBytes = keySize.intValue();
        ((Integer) this.extra).intValue();
        ((Integer) this.metadata).intValue();
        return AesGcmSivParameters.builder().setKeySizeBytes(keySizeBytes).setVariant((AesGcmSivParameters.Variant) this.handler).build();
    }

    /**
     * Requires all four slots set, a key of at least 16 bytes and a tag of at least 10 bytes, then
     * caps the tag by hash type: SHA1 20, SHA224 28, SHA256 32, SHA384 48, SHA512 64.
     */
    public final HmacParameters createHmacParams() throws GeneralSecurityException {
        Integer keySize = (Integer) this.payload;
        if (keySize == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (((Integer) this.extra) == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (((HmacParameters.HashType) this.metadata) == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (((HmacParameters.Variant) this.handler) == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        if (keySize.intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize));
        }
        int tagSize = ((Integer) this.extra).intValue();
        HmacParameters.HashType hashType = (HmacParameters.HashType) this.metadata;
        if (tagSize < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
        }
        // With SHA256, a tag of 32 passes and 33 throws; with SHA1, 21 already throws.
        if (hashType == HmacParameters.HashType.SHA1) {
            if (tagSize > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
            }
        } else if (hashType == HmacParameters.HashType.SHA224) {
            if (tagSize > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
            }
        } else if (hashType == HmacParameters.HashType.SHA256) {
            if (tagSize > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
            }
        } else if (hashType == HmacParameters.HashType.SHA384) {
            if (tagSize > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
            }
        } else {
            // Any hash type other than the five listed is rejected here.
            if (hashType != HmacParameters.HashType.SHA512) {
                throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
            }
            if (tagSize > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
            }
        }
        return HmacParameters.builder().setKeySizeBytes((Integer) this.payload).setTagSizeBytes((Integer) this.extra).setVariant((HmacParameters.Variant) this.handler).setHashType((HmacParameters.HashType) this.metadata).build();
    }

    @Override
    public final Object then(Task task) {
        Task result;
        RecaptchaAction action = (RecaptchaAction) this.payload;
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.extra;
        String tenant = (String) this.metadata;
        Continuation continuation = (Continuation) this.handler;
        if (task.isSuccessful()) {
            result = Tasks.forResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one throws here instead of reaching
            // the code check.
            Preconditions.checkNotNull(exception);
            // Only an ApiException whose code ends with MISSING_RECAPTCHA_TOKEN triggers the
            // fallback; every other failure goes to the else branch.
            if (exception instanceof ApiException && ((ApiException) exception).code.endsWith("MISSING_RECAPTCHA_TOKEN")) {
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(action)));
                }
                RecaptchaManager recaptchaManager;
                synchronized (firebaseAuth) {
                    recaptchaManager = firebaseAuth.recaptchaManager;
                }
                // The manager is created outside the lock and installed only if the slot is still
                // empty, so when threads race one manager wins and the others are discarded.
                if (recaptchaManager == null) {
                    RecaptchaManager newManager = new RecaptchaManager(firebaseAuth.app, firebaseAuth);
                    synchronized (firebaseAuth) {
                        if (firebaseAuth.recaptchaManager == null) {
                            firebaseAuth.recaptchaManager = newManager;
                        }
                    }
                }
                RecaptchaManager currentManager;
                // Reads the slot again so this call uses whichever manager was installed, not
                // necessarily the one built above.
                synchronized (firebaseAuth) {
                    currentManager = firebaseAuth.recaptchaManager;
                }
                Task siteKeyTask = currentManager.retrieveQuotaRecaptchaSiteKey(tenant, Boolean.FALSE, action);
                RecaptchaContinuation recaptchaContinuation = new RecaptchaContinuation(continuation, action, currentManager, tenant);
                // The site-key task feeds the stored continuation first, and its task then feeds
                // the reCAPTCHA continuation, so both run in that order.
                result = siteKeyTask.continueWithTask(continuation).continueWithTask(recaptchaContinuation);
            } else {
                Log.e("RecaptchaCallWrapper", "Initial task failed for action " + action + "with exception - " + exception.getMessage());
                result = Tasks.forException(exception);
            }
        }
        return result;
    }

    @Override
    public final void onFailure(String error) {
        // Both branches do the same thing: the error string becomes a Status that goes to the
        // CallbackHolder kept in metadata.
        switch (this.type) {
            case 6: {
                Status status = StatusConverter.toStatus(error);
                ((CallbackHolder) this.metadata).onFailure(status);
                return;
            }
            default: {
                Status status = StatusConverter.toStatus(error);
                ((CallbackHolder) this.metadata).onFailure(status);
                return;
            }
        }
    }
}
