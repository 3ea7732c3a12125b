package app.restriction;

import java.util.Set;

/**
 * Holds the state of addList between its suspension points: the repo, the app set and the resume
 * label.
 */
@y7.DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppsRepo", f = "RestrictedAppsRepo.kt", l = {32, 33}, m = "addList")
public final class AddListContinuation extends y7.ContinuationImpl {
    public final RestrictedAppsRepo repo;
    public RestrictedAppsRepo savedRepo;
    public Set apps;
    public Object result;
    public int label;

    public AddListContinuation(RestrictedAppsRepo repo, w7.Continuation<? super AddListContinuation> completion) {
        super((w7.Continuation)completion);
        this.repo = repo;
    }

    @Override
    public final Object
    invokeSuspend(Object result)
    {
        this.result = result;
        // The sign bit (Integer.MIN_VALUE, 0x80000000) marks a resumed call. The state comes from
        // these fields, not from the null argument.
        label |= Integer.MIN_VALUE;
        return repo.
                addList((Set)null, this);
    }
}
