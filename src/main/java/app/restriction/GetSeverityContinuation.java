package app.restriction;

/**
 * Holds the state of getSeverity across its suspension: the repo, the package name and the resume
 * label.
 */
@y7.DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppsRepo", f = "RestrictedAppsRepo.kt", l = {41}, m = "getSeverity")
public final class GetSeverityContinuation extends y7.ContinuationImpl {
    public final RestrictedAppsRepo repo;
    public RestrictedAppsRepo savedRepo;
    public String packageName;
    public Object result;
    public int label;

    public GetSeverityContinuation(RestrictedAppsRepo repo, w7.Continuation<? super GetSeverityContinuation> completion) {
        super((w7.Continuation)completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit (Integer.MIN_VALUE) marks a resumed call. The saved fields replace the null
        // package name.
        label |= Integer.MIN_VALUE;
        return repo.
                getSeverity((String)null, this);
    }
}
