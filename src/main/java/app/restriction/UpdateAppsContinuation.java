package app.restriction;

import java.util.List;

/**
 * Holds the state of a suspended updateApps call, that is the DAO, the list and the resume label,
 * between suspension points.
 */
@y7.DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppDao$DefaultImpls", f = "RestrictedAppDao.kt", l = {28, 40, 41}, m = "updateApps")
public final class UpdateAppsContinuation extends y7.ContinuationImpl {
    public RestrictedAppDao dao;
    public List apps;
    public Object result;
    public int label;

    public UpdateAppsContinuation(w7.Continuation<? super UpdateAppsContinuation> completion) {
        super((w7.Continuation)completion);
    }

    @Override
    public final Object
    invokeSuspend(Object result)
    {
        this.result = result;
        // Setting the sign bit marks a resumed call; the state comes from these fields, not from
        // the null arguments.
        label |= 0x80000000;
        return RestrictedAppDao.DefaultImpls.
                updateApps(null, (List)null, this);
    }
}
