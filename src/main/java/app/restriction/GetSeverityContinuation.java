/*
 * Keeps the suspended state of AppRestrictionRepository.getRestrictionLevel. Each resumption
 * stores the delivered value, marks label and calls getRestrictionLevel again with this object as
 * its continuation.
 */
package app.restriction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of getRestrictionLevel across its suspension: the repo, the package name and the resume
 * label.
 */
@DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppsRepo", f = "RestrictedAppsRepo.kt", l = {41}, m = "getSeverity")
public final class GetSeverityContinuation extends ContinuationImpl {
    public final AppRestrictionRepository repo;
    public AppRestrictionRepository savedRepo;
    public String packageName;
    public Object result;
    public int label;

    public GetSeverityContinuation(AppRestrictionRepository repo, Continuation<? super GetSeverityContinuation> completion) {
        super((Continuation)completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label, leaving the step bits as they were; for example 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return repo.
                getRestrictionLevel((String)null, this);
    }
}
