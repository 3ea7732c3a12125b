/*
 * Keeps the suspended state of AppRestrictionRepository.updateRestrictions. Each resumption
 * records the delivered value, marks label and re-enters updateRestrictions with this object as
 * the continuation, so the fields carry the repo and app set between its steps.
 */
package app.restriction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the state of updateRestrictions between its suspension points: the repo, the app set and the resume
 * label.
 */
@DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppsRepo", f = "RestrictedAppsRepo.kt", l = {25, 26}, m = "setList")
public final class SetListContinuation extends ContinuationImpl {
    public final AppRestrictionRepository repo;
    public AppRestrictionRepository savedRepo;
    public Set apps;
    public Object result;
    public int label;

    public SetListContinuation(AppRestrictionRepository repo, Continuation<? super SetListContinuation> completion) {
        super((Continuation) completion);
        this.repo = repo;
    }

    @Override
    public final Object
    invokeSuspend(Object result){
        this.result = result;
        // Only the sign bit is set and the step bits stay as they were, so label 2 becomes
        // 0x80000002.
        label |= Integer.MIN_VALUE;
        return repo.
                updateRestrictions(null, this);
    }
}
