package app.restriction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of a suspended upsertApps call, that is the DAO, the list and the resume label,
 * between suspension points.
 */
@DebugMetadata(c = "com.quaderia.intention.repo.restrictedapp.RestrictedAppDao$DefaultImpls", f = "RestrictedAppDao.kt", l = {28, 40, 41}, m = "updateApps")
public final class UpdateAppsContinuation extends ContinuationImpl {
    public RestrictedAppDao dao;
    public List apps;
    public Object result;
    public int label;

    public UpdateAppsContinuation(Continuation<? super UpdateAppsContinuation> completion) {
        super((Continuation)completion);
    }

    @Override
    public final Object
    invokeSuspend(Object result)
    {
        this.result = result;
        // Setting the sign bit marks a resumed call; the state comes from these fields, not from
        // the null arguments.
        label |= Integer.MIN_VALUE;
        return RestrictedAppDao.DefaultImpls.
                upsertApps(null, (ArrayList)null, this);
    }
}
