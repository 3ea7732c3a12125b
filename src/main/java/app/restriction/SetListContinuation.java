package app.restriction;

import java.util.Set;

/**
 * Holds the state of setList between its suspension points: the repo, the app set and the resume
 * label.
 */
@y7.DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppsRepo", f = "RestrictedAppsRepo.kt", l = {25, 26}, m = "setList")
public final class SetListContinuation extends y7.ContinuationImpl {
    public final RestrictedAppsRepo repo;
    public RestrictedAppsRepo savedRepo;
    public Set apps;
    public Object result;
    public int label;

    public SetListContinuation(RestrictedAppsRepo repo, w7.Continuation<? super SetListContinuation> completion) {
        super((w7.Continuation) completion);
        this.repo = repo;
    }

    @Override
    public final Object
    invokeSuspend(Object result){
        this.result = result;
        // The sign bit (Integer.MIN_VALUE) marks a resumed call. The saved fields replace the null
        // argument.
        label |= Integer.MIN_VALUE;
        return repo.
                setList(null, this);
    }
}
