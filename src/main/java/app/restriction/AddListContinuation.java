/*
 * Keeps the suspended state of AppRestrictionRepository.syncRestrictions. When the coroutine
 * resumes, invokeSuspend stores the value it was handed, flags label and calls syncRestrictions
 * again with this object as its continuation. repo is fixed at construction; savedRepo, apps,
 * result and label are public and mutable and hold values between calls.
 */
package app.restriction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the state of syncRestrictions between its suspension points: the repo, the app set and the resume
 * label.
 */
@DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppsRepo", f = "RestrictedAppsRepo.kt", l = {32, 33}, m = "addList")
public final class AddListContinuation extends ContinuationImpl {
    public final AppRestrictionRepository repo;
    public AppRestrictionRepository savedRepo;
    public Set apps;
    public Object result;
    public int label;

    public AddListContinuation(AppRestrictionRepository repo, Continuation<? super AddListContinuation> completion) {
        super((Continuation)completion);
        this.repo = repo;
    }

    @Override
    public final Object
    invokeSuspend(Object result)
    {
        this.result = result;
        // OR sets only the sign bit and keeps the other bits of label, so label 1 becomes
        // 0x80000001.
        label |= Integer.MIN_VALUE;
        // The set argument is null, so this continuation is the only data passed back into
        // syncRestrictions.
        return repo.
                syncRestrictions((LinkedHashSet)null, this);
    }
}
