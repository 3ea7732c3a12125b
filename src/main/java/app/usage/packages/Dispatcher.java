/*
 * Acts as one shared callback object whose behaviour is chosen by kind, with target and extra
 * holding the objects each behaviour casts and uses. The get method either merges a session Bundle
 * into a SessionStore or picks the newest session per pack name. onResponse, onFailure and
 * completeTask carry sign-in results into callbacks and TaskCompletionSource instances.
 * onUploadResponse ends an upload round by deleting or retrying queued rows and rescheduling, then
 * and onComplete chain and tidy up Tasks, and getPackageLabel caches labels. acquireFileLock hands
 * out an instance holding a file lock that must later be given back through releaseLock.
 */
package app.usage.packages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import account.FirebaseAuthException;
import account.MultiFactorInfo;
import account.PhoneFactor;
import account.PhoneCredential;
import account.TotpFactor;
import account.UserMetadata;

import assets.ChunkInfo;
import assets.PackInfo;
import assets.SessionEntry;
import assets.SessionStore;
import assets.SliceFile;
import assets.UploadListener;

import bundles.SessionBundles;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.AccountUpdateResponse;
import com.google.android.gms.internal.firebase_auth_api.SignInCallback;
import com.google.android.gms.internal.firebase_auth_api.PhoneSignInResponse;
import com.google.android.gms.internal.firebase_auth_api.CallbackHolder;
import com.google.android.gms.internal.firebase_auth_api.AuthErrors;
import com.google.android.gms.internal.firebase_auth_api.SignInState;
import com.google.android.gms.internal.firebase_auth_api.l6_2;
import com.google.android.gms.internal.firebase_auth_api.o5_2;
import com.google.android.gms.internal.firebase_auth_api.AuthResponse;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.internal.firebase_auth_api.p5_2;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.ResponseCallback;
import com.google.android.gms.internal.firebase_auth_api.DeferredValue;
import com.google.android.gms.internal.firebase_auth_api.AuthOperation;
import com.google.android.gms.internal.firebase_auth_api.ValueSource;
import com.google.android.gms.internal.firebase_auth_api.FailureCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseError;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;

import core.RoutedClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import labels.LabelLoader;

import lists.Lists;

import com.google.android.gms.common.logging.Logger;

import com.google.android.gms.cloudmessaging.Rpc;

import mfa.FactorResolution;
import mfa.MfaSignInData;
import mfa.MultiFactorRequest;

import pending.PendingTasks;

import request.AuthRequestHelper;

import upload.AppLogger;
import upload.AppRuntime;
import upload.QueueStore;
import upload.ResultHandler;
import upload.TimestampRecord;
import upload.UploadPolicy;
import upload.UploadService;

import work.FinalStatusNotifier;

/**
 * Each constructor fixes kind and fills target and extra, and a method only works on an instance
 * built for it, since the methods cast those fields without checking kind.
 */
public final class Dispatcher implements Continuation, ResponseCallback, FailureCallback, ResultHandler, UploadListener, OnCompleteListener {
    // Selects which behaviour the shared callback methods run.
    public final int kind;

    /**
     * Main object a behaviour casts, for example a SessionStore in get, a PackageManager for
     * labels, a FileChannel for the lock, an AuthOperation in completeTask or an Rpc in then.
     */
    public Object target;

    /**
     * Second object a behaviour casts, for example the session Bundle or list of pack names in
     * get, the label cache map, the FileLock, the TaskCompletionSource, the SignInState in
     * onResponse or the UploadService in onUploadResponse.
     */
    public Object extra;

    @Override
    public final Object get() {
        // Kind 13 merges the Bundle in extra into the SessionStore in target; every other kind
        // takes the default branch, which expects a List of pack names in extra.
        switch (this.kind) {
            case 13: {
                SessionStore store = (SessionStore) this.target;
                Bundle data = (Bundle) this.extra;
                // Calling getClass throws NullPointerException here when the store is null, before
                // any Bundle value is read.
                store.getClass();
                int sessionId = data.getInt("session_id");
                // A session id of 0, which getInt also returns when the key is missing, leaves the
                // store untouched and is the only case that returns false.
                if (sessionId == 0) {
                    return false;
                } else if (store.sessions.containsKey(sessionId)) {
                    SessionEntry session = store.getSession(sessionId);
                    String packName = session.packInfo.packName;
                    // A missing status key reads as 0, which is then stored like any other
                    // non-final status unless the stale check returns true first.
                    int status = data.getInt(SessionBundles.packKey("status", packName));
                    int currStatus = session.packInfo.status;
                    // On a stale update the stored status is not overwritten; if it is 4, 5 or 6
                    // the matching client callback is fired again for it, and any other stored
                    // status just returns true.
                    if (SessionBundles.isStale(currStatus, status)) {
                        SessionStore.logger.log("Found stale update for session %s with status %d.", new Object[] { sessionId, currStatus });
                        if (session.packInfo.status == 4) {
                            store.clientProvider.get().onInstalled(sessionId, packName);
                        } else if (session.packInfo.status == 5) {
                            store.clientProvider.get().onCancelled(sessionId);
                        } else if (session.packInfo.status == 6) {
                            store.clientProvider.get().onRemoved(Arrays.asList(packName));
                        }
                        return true;
                    }
                    // The new status is stored before the check below, so it is kept even when the
                    // session is handed to FinalStatusNotifier.
                    session.packInfo.status = status;
                    // Statuses 4, 5 and 6 post a FinalStatusNotifier and cancel the pack's handler work.
                    // Chunk intents are not read for these statuses.
                    if (status == 5 || status == 6 || status == 4) {
                        store.post(new FinalStatusNotifier(store, sessionId));
                        store.handler.cancel(packName);
                        return true;
                    }
                    // Chunk intents are matched to chunks by position, so each slice must have at
                    // least as many chunks as intents; a chunk is only ever flagged here, never
                    // cleared. Example: intents [null, intent with data] flag chunk 1 only.
                    for (SliceFile slice : session.packInfo.slices) {
                        List<Intent> intents = data.getParcelableArrayList(SessionBundles.chunkKey("chunk_intents", packName, slice.name));
                        if (intents != null) {
                            for (int i = 0; i < intents.size(); i++) {
                                if (intents.get(i) != null && intents.get(i).getData() != null) {
                                    slice.chunks.get(i).hasIntent = true;
                                }
                            }
                        }
                    }
                    return true;
                } else {
                    // No session with this id exists yet, so a new SessionEntry is built entirely
                    // from the pack and slice keys in the Bundle.
                    String packName = SessionStore.getPackName(data);
                    long packVersion = data.getLong(SessionBundles.packKey("pack_version", packName));
                    String tag = data.getString(SessionBundles.packKey("pack_version_tag", packName), "");
                    int status = data.getInt(SessionBundles.packKey("status", packName));
                    long totalBytes = data.getLong(SessionBundles.packKey("total_bytes_to_download", packName));
                    List<String> sliceNames = data.getStringArrayList(SessionBundles.packKey("slice_ids", packName));
                    // A missing slice list gives a pack with no slices rather than a failure.
                    if (sliceNames == null) {
                        sliceNames = Collections.emptyList();
                    }
                    List<SliceFile> slices = new ArrayList<>();
                    for (String name : sliceNames) {
                        List<Intent> intents = data.getParcelableArrayList(SessionBundles.chunkKey("chunk_intents", packName, name));
                        List<ChunkInfo> chunksInfo = new ArrayList<>();
                        if (intents == null) {
                            intents = Collections.emptyList();
                        }
                        for (Intent intent : intents) {
                            // Unlike the update path, a chunk is flagged for any non-null intent,
                            // even one with no data URI.
                            chunksInfo.add(new ChunkInfo(intent != null));
                        }
                        String uncompressedHash = data.getString(SessionBundles.chunkKey("uncompressed_hash_sha256", packName, name));
                        long uncompressedSize = data.getLong(SessionBundles.chunkKey("uncompressed_size", packName, name));
                        // Patch format and compression format exclude each other: a non-zero patch
                        // format forces compression 0, and otherwise the compression format is
                        // read with patch 0. Example: patch_format 2 gives SliceFile(name, hash,
                        // size, chunks, 0, 2).
                        int patchFormat = data.getInt(SessionBundles.chunkKey("patch_format", packName, name), 0);
                        slices.add(
                                (patchFormat != 0)
                                        ? new SliceFile(name, uncompressedHash, uncompressedSize, chunksInfo, 0, patchFormat)
                                        : new SliceFile(name, uncompressedHash, uncompressedSize, chunksInfo, data.getInt(SessionBundles.chunkKey("compression_format", packName, name), 0), 0)
                        );
                    }
                    PackInfo pack = new PackInfo(packName, packVersion, status, totalBytes, slices, tag);
                    // The put replaces nothing, since this branch is only reached when the id is
                    // absent from the sessions map.
                    store.sessions.put(sessionId, new SessionEntry(sessionId, data.getInt("app_version_code"), pack));
                    return true;
                }
            }
            default: {
                SessionStore store = (SessionStore) this.target;
                List<String> packNames = (List<String>) this.extra;
                store.getClass();
                // Keeps, per requested pack name, the session with the highest id. Example:
                // sessions 3 and 7 for pack "a" yield session 7; requested names with no session
                // are absent from the returned map.
                Map<String, SessionEntry> latest = new HashMap<>();
                for (SessionEntry session : store.sessions.values()) {
                    String packName = session.packInfo.packName;
                    if (packNames.contains(packName)) {
                        SessionEntry cur = latest.get(packName);
                        // Starting from -1 lets the first session found for a pack win whenever
                        // its id is 0 or more.
                        int latestId = (cur == null) ? -1 : cur.sessionId;
                        if (latestId < session.sessionId) {
                            latest.put(packName, session);
                        }
                    }
                }
                return latest;
            }
        }
    }

    /**
     * Kind 0 backs getPackageLabel and getMap, with an empty insertion-ordered map as the label
     * cache.
     */
    public Dispatcher(PackageManager target) {
        this.kind = 0;
        this.target = target;
        this.extra = new LinkedHashMap();
    }

    /**
     * Both kinds forward the error to the target unchanged.
     */
    @Override
    public final void onFailure(String error) {
        switch (this.kind) {
            case 8: {
                ((FailureCallback) this.target).onFailure(error);
                return;
            }
            default: {
                ((FailureCallback) this.target).onFailure(error);
                return;
            }
        }
    }

    /**
     * Also kind 5, but the argument goes into extra and target stays null, unlike the constructor
     * taking o5_2, which stores its argument in target.
     */
    public Dispatcher(p5_2 extra) {
        this.kind = 5;
        this.target = null;
        this.extra = extra;
    }

    /**
     * Opens generatefid.lock in the app's files directory and blocks in lock() until this process
     * holds the exclusive lock, returning a kind 17 instance with the channel as target and the
     * lock as extra. On an IOException, Error or OverlappingFileLockException it logs, undoes what
     * was opened and returns null, so callers must handle null and otherwise call releaseLock.
     */
    public static Dispatcher acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = channel.lock();
            return new Dispatcher(17, channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before its channel is closed, and exceptions during this
            // cleanup are swallowed so only the first error is logged.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    @Override
    public final void onResponse(final AuthResponse apiResult) {
        // Kind 8 handles a phone sign-in response; every other kind treats the result as an
        // account update response.
        switch (this.kind) {
            case 8: {
                final PhoneSignInResponse phoneSmsResponse = (PhoneSignInResponse) apiResult;
                // A non-empty temporary proof makes this report ERROR_CREDENTIAL_ALREADY_IN_USE with a
                // PhoneCredential carrying the phone number and the proof, instead of signing in.
                if (!TextUtils.isEmpty(phoneSmsResponse.temporaryProof)) {
                    final Status status = new Status(FirebaseError.ERROR_CREDENTIAL_ALREADY_IN_USE, null);
                    final SignInState authContext = (SignInState) this.extra;
                    final CallbackHolder callbackHolder = (CallbackHolder) authContext.c;
                    final PhoneCredential authCredential = new PhoneCredential(null, null, phoneSmsResponse.phoneNumber, phoneSmsResponse.temporaryProof, true);
                    callbackHolder.getClass();
                    // A RemoteException from the callback is logged rather than thrown, so the
                    // method still returns normally.
                    try {
                        ((SignInCallback) callbackHolder.callback).onFailure(status, authCredential);
                    }
                    catch (final RemoteException ex) {
                        ((Logger) callbackHolder.logger).e("RemoteException when sending failure result.", ex);
                    }
                    return;
                }
                // Without a temporary proof, the response's refresh token, access token and expiry
                // become a Bearer TokenResponse, and sign-in continues with provider "phone", with
                // the target serving as the failure callback.
                final TokenResponse token = new TokenResponse(phoneSmsResponse.refreshToken, phoneSmsResponse.accessToken, phoneSmsResponse.expiresIn, "Bearer");
                ((AuthRequestHelper) ((SignInState) this.extra).d).signInWithToken(token, null, "phone", phoneSmsResponse.d, null, (CallbackHolder) ((SignInState) this.extra).c, (FailureCallback) this.target);
                return;
            }
            default: {
                final AccountUpdateResponse accountUpdateResponse = (AccountUpdateResponse) apiResult;
                final SignInState authContext = (SignInState) this.extra;
                // The state's fields are handed to AuthRequestHelper.handleRequest together with
                // this instance as the final argument.
                AuthRequestHelper.handleRequest((AuthRequestHelper) authContext.d, accountUpdateResponse, (CallbackHolder) authContext.c, this);
                return;
            }
        }
    }

    /**
     * Cache lookup for the kind 0 instance: a hit returns the stored label, and a miss loads it
     * from the PackageManager and stores it. A null label is stored too, but map.get still returns
     * null for it, so the next call for that package loads it again.
     */
    public final String getPackageLabel(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Map map = (Map) this.extra;
        Object label = (String) map.get(packageName);
        if (label == null) {
            label = LabelLoader.loadLabel((PackageManager) this.target, packageName);
            map.put(packageName, label);
        }
        return (String) label;
    }

    /**
     * Meant for the instance returned by acquireFileLock; the lock is released before the channel
     * is closed, and an IOException from either is logged rather than thrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.extra).release();
            ((FileChannel) this.target).close();
        } catch (final IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    /**
     * A null status completes the task with the given result. Any non-null status fails it, and
     * the error chosen depends on whether request or j is set on the target.
     */
    public final void completeTask(Object result, final Status status) {
        // extra must be the TaskCompletionSource; a null one throws before anything is completed.
        Preconditions.checkNotNull((TaskCompletionSource) this.extra, "completion source cannot be null");
        if (status != null) {
            // When the target carries a request, any failure status becomes a multi-factor
            // FirebaseAuthException built from that request; the status's own code is not
            // consulted in this branch.
            if (((AuthOperation) this.target).request != null) {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                FirebaseAuth instance = FirebaseAuth.getInstance(((AuthOperation) this.target).app);
                AuthOperation operation = (AuthOperation) this.target;
                SignInState authRequest = operation.request;
                // In the request branch, the result passed in is replaced: it becomes the target's
                // result only for the two reauthenticate operations and null for everything else.
                if ((!"reauthenticateWithCredential".equals(operation.getOperation())) && (!"reauthenticateWithCredentialWithData".equals(operation.getOperation()))) {
                    result = null;
                } else {
                    result = operation.result;
                }
                instance.getClass();
                authRequest.getClass();
                // The entry for 17078 must exist in AuthErrors.BY_CODE, otherwise reading its first
                // field throws NullPointerException.
                Pair errorMap = AuthErrors.BY_CODE.get(17078);
                String errorCode = (String) errorMap.first;
                String errorString = (String) errorMap.second;
                // The state's factor list is copied three times: once to pick phone factors, once
                // to pick TOTP factors, and once for the MultiFactorRequest. Example: [phone,
                // totp] gives phoneFactors [phone], totpFactors [totp] and a request holding both.
                // A factor of any other type is skipped by the first two loops but makes the third
                // throw IllegalArgumentException out of this method, leaving the task incomplete.
                ArrayList factorsForPhone = Lists.copyList((List) authRequest.c);
                List<PhoneFactor> phoneFactors = new ArrayList<>();
                for (MultiFactorInfo factor : (ArrayList<MultiFactorInfo>) factorsForPhone) {
                    if (factor instanceof PhoneFactor) {
                        phoneFactors.add((PhoneFactor) factor);
                    }
                }
                ArrayList factorsForTotp = Lists.copyList((List) authRequest.c);
                List<TotpFactor> totpFactors = new ArrayList<>();
                for (MultiFactorInfo factor : (ArrayList<MultiFactorInfo>) factorsForTotp) {
                    if (factor instanceof TotpFactor) {
                        totpFactors.add((TotpFactor) factor);
                    }
                }
                ArrayList factorsForRequest = Lists.copyList((List) authRequest.c);
                String uid = (String) authRequest.b;
                // The user id must be non-empty, or checkNotEmpty throws before the task is
                // completed.
                Preconditions.checkNotEmpty(uid);
                MultiFactorRequest multiFactorRequest = new MultiFactorRequest();
                multiFactorRequest.phoneFactors = new ArrayList<>();
                multiFactorRequest.totpFactors = new ArrayList<>();
                for (Object factor : factorsForRequest) {
                    if (factor instanceof PhoneFactor) {
                        multiFactorRequest.phoneFactors.add((PhoneFactor) factor);
                    }
                    else {
                        if (!(factor instanceof TotpFactor)) {
                            throw new IllegalArgumentException("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: " + ((MultiFactorInfo)factor).getFactorId());
                        }
                        multiFactorRequest.totpFactors.add((TotpFactor) factor);
                    }
                }
                multiFactorRequest.userId = uid;
                final FirebaseApp firebaseApp = instance.app;
                firebaseApp.getName();
                final FactorResolution factorResolution = new FactorResolution(phoneFactors, multiFactorRequest, firebaseApp.getName(), (UserMetadata)authRequest.d, (MfaSignInData)result, totpFactors);
                // The task fails with the 17078 error code and message, and the resolution object
                // carries the factors, app name, metadata and the chosen result.
                taskCompletionSource.setException(new FirebaseAuthException(errorCode, errorString, factorResolution));
                return;
            }
            else if (((AuthOperation) this.target).j != null) {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                // With j set but no request, the status code decides how the exception is built.
                int statusCode = status.getStatusCode();
                FirebaseException error;
                // For these three codes, the message comes from the map entry, falling back to a
                // generic text when the entry is missing. All other codes go through toException.
                if (statusCode == FirebaseError.ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL || statusCode == FirebaseError.ERROR_EMAIL_ALREADY_IN_USE || statusCode == FirebaseError.ERROR_CREDENTIAL_ALREADY_IN_USE) {
                    final Pair errorMapEntry = AuthErrors.BY_CODE.get(statusCode);
                    final String message = (errorMapEntry != null) ? (String) errorMapEntry.second : "An internal error has occurred.";
                    final String fullMessage = AuthErrors.message(message, status);
                    final String errorName = AuthErrors.errorCode(statusCode);
                    error = new FirebaseAuthException(errorName, fullMessage);
                }
                else {
                    error = AuthErrors.toException(status);
                }
                taskCompletionSource.setException(error);
            }
            else {
                // Neither request nor j is set, so the status alone is converted to the exception.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                taskCompletionSource.setException(AuthErrors.toException(status));
            }
        }
        else {
            ((TaskCompletionSource)this.extra).setResult(result);
        }
    }

    /**
     * Kind 18 records the constructing thread in extra.
     */
    public Dispatcher(Object target) {
        this.kind = 18;
        this.target = target;
        this.extra = Thread.currentThread();
    }

    /**
     * Valid only for instances whose extra is a Map, such as kind 0; for other kinds the cast
     * throws ClassCastException.
     */
    public final Map getMap() {
        return (Map) this.extra;
    }

    /**
     * General constructor, used by acquireFileLock for kind 17; the next constructor takes the
     * same three values in a different order.
     */
    public Dispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public Dispatcher(Object extra, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void onUploadResponse(String path, int code, Throwable throwable, byte[] data, final Map map) {
        final UploadService service = (UploadService) this.extra;
        service.getExecutor().assertReady();
        service.ensureInitialized();
        try {
            // A missing body is treated as empty, so the success log reports size 0.
            if (data == null) {
                data = new byte[0];
            }
            // The batch is detached from the service before the outcome is known, so every path
            // consumes it; with no pending batch checkNotNull throws, and the finally block still
            // runs.
            final ArrayList<Long> uploadedIds = service.pendingIds;
            Preconditions.checkNotNull(uploadedIds);
            service.pendingIds = null;
            // Only a 200 or 204 response without an error counts as a successful upload.
            if ((code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_NO_CONTENT) && throwable == null) {
                try {
                    // The success time is recorded and the failure time cleared before any row is
                    // deleted, so a later database error keeps the success time.
                    final TimestampRecord successTimer = service.timers.successTimer;
                    ((RoutedClickListener) service.getClock()).getClass();
                    successTimer.set(System.currentTimeMillis());
                    service.timers.failureTimer.set(0L);
                    service.updateSchedule();
                    service.getLogger().infoLog.log(code, data.length, "Successful upload. Got network response. code, size");
                    final QueueStore queueStore = service.queueStore;
                    UploadService.checkInitialized(queueStore);
                    // All deletions run in one transaction; each id must remove exactly one row,
                    // otherwise the delete counts as a SQLiteException.
                    queueStore.beginTransaction();
                    try {
                        for (final Long id : uploadedIds) {
                            try {
                                final QueueStore store = service.queueStore;
                                UploadService.checkInitialized(store);
                                final long rowId = id;
                                store.assertOnWorkerThread();
                                store.checkInitialized();
                                final SQLiteDatabase database = store.getDatabase();
                                final String[] whereArgs = {String.valueOf(rowId)};
                                try {
                                    if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                }
                                catch (final SQLiteException deleteError) {
                                    final AppLogger logger = ((AppRuntime) store.runtime).logger;
                                    AppRuntime.checkInitialized(logger);
                                    logger.errors.log(deleteError, "Failed to delete a bundle in a queue table");
                                    throw deleteError;
                                }
                            }
                            catch (final SQLiteException rowError) {
                                // A failed delete is tolerated only for ids listed in failedIds;
                                // any other failure is rethrown, skipping setTransactionSuccessful
                                // so endTransaction discards the deletions, and lands in the catch
                                // below.
                                final List failedIds = service.failedIds;
                                if (failedIds == null || !failedIds.contains(id)) {
                                    throw rowError;
                                }
                            }
                        }
                        final QueueStore committingStore = service.queueStore;
                        UploadService.checkInitialized(committingStore);
                        committingStore.setTransactionSuccessful();
                    }
                    finally {
                        final QueueStore endingStore = service.queueStore;
                        UploadService.checkInitialized(endingStore);
                        endingStore.endTransaction();
                    }
                    // failedIds is only cleared after the transaction has ended without error.
                    service.failedIds = null;
                    final UploadPolicy policy = service.policy;
                    UploadService.checkInitialized(policy);
                    // A frequent policy that allows uploading now starts the next round at once;
                    // otherwise the next upload time is reset to -1 and the schedule recalculated.
                    if (policy.isFrequent() && service.canUploadNow()) {
                        service.upload();
                    }
                    else {
                        service.nextUploadTime = -1L;
                        service.updateSchedule();
                    }
                    // A zero backoff start lifts any upload pause after a clean round.
                    service.backoffStart = 0L;
                    return;
                }
                catch (final SQLiteException ex) {
                    // A database error during deletion pauses uploads from the current elapsed
                    // realtime; the rows' retry counts are not raised on this path.
                    service.getLogger().errors.log(ex, "Database error while trying to delete uploaded bundles");
                    ((RoutedClickListener) service.getClock()).getClass();
                    service.backoffStart = SystemClock.elapsedRealtime();
                    service.getLogger().infoLog.log(service.backoffStart, "Disable upload, time");
                    return;
                }
            }
            // Reached for any code other than 200 or 204, and also for those codes when a
            // throwable was passed.
            service.getLogger().infoLog.log(code, throwable, "Network upload failed. Will retry later. code, error");
            final TimestampRecord failureTimer = service.timers.failureTimer;
            ((RoutedClickListener) service.getClock()).getClass();
            failureTimer.set(System.currentTimeMillis());
            // 503 and 429 additionally set the retry timer. Example: code 429 sets both the
            // failure and retry timers, while 500 sets only the failure timer.
            if (code == HttpURLConnection.HTTP_UNAVAILABLE || code == 429) {
                final TimestampRecord retryTimer = service.timers.retryTimer;
                ((RoutedClickListener) service.getClock()).getClass();
                retryTimer.set(System.currentTimeMillis());
            }
            final QueueStore queueStore = service.queueStore;
            UploadService.checkInitialized(queueStore);
            queueStore.incrementRetryCount(uploadedIds);
            service.updateSchedule();
        }
        finally {
            // Runs on every path through this method, including thrown exceptions, so the service
            // is not left marked as uploading.
            service.uploading = false;
            service.finishUpload();
        }
    }

    /**
     * Kind 5 with the argument as target and no extra.
     */
    public Dispatcher(o5_2 source) {
        this.kind = 5;
        this.target = source;
        this.extra = null;
    }

    @Override
    public final void onComplete(final Task task) {
        // Removes the completion source from the pending set once its task completes, whatever the
        // outcome; the removal is synchronized on the set's lock object.
        final PendingTasks pendingTasks = (PendingTasks) this.target;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
        synchronized (pendingTasks.lock) {
            pendingTasks.tasks.remove(taskCompletionSource);
        }
    }

    @Override
    public final Object then(final Task task) {
        // A successful task whose Bundle has a "google.messenger" key causes the Bundle in extra
        // to be sent again through the Rpc in target, and that new task is returned; a failed
        // task, a null result or a Bundle without the key returns the original task unchanged.
        final Rpc client = (Rpc) this.target;
        final Bundle data = (Bundle) this.extra;
        client.getClass();
        if (task.isSuccessful()) {
            final Bundle bundle = (Bundle)task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                // Runnable::run as the executor runs the success continuation on whichever thread
                // completes the send task.
                return client.send(data).onSuccessTask(Runnable::run, RoutedClickListener.SUCCESS_HANDLER);
            }
        }
        return task;
    }

    /**
     * Kind 10 keeps only the string; extra stays null.
     */
    public Dispatcher(String target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 6 ignores the int argument and sets extra to the fixed string RECAPTCHA_ENTERPRISE.
     */
    public Dispatcher(String target, int unused) {
        this.kind = 6;
        this.target = target;
        this.extra = "RECAPTCHA_ENTERPRISE";
    }

    /**
     * Kind 4. When settings.isEnabled() is true, a listener is attached and value.get() runs during
     * construction. extra is DEFAULT_STATE either way.
     */
    public Dispatcher(l6_2 settings) {
        this.kind = 4;
        this.target = settings;
        final boolean enabled = settings.isEnabled();
        final p_2 defaultState = RoutedClickListener.DEFAULT_STATE;
        if (enabled) {
            final DeferredValue value = ValueSource.INSTANCE.value();
            RoutedClickListener.attachListener(settings);
            value.get();
        }
        this.extra = defaultState;
    }
}
