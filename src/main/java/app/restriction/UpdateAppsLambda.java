package app.restriction;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps upsertApps as a one-argument function of the continuation, so it can be passed as a
 * transaction block.
 */
public final class UpdateAppsLambda implements Function1 {
    public final RestrictedAppDaoImpl dao;
    public final List apps;

    public UpdateAppsLambda(RestrictedAppDaoImpl dao, ArrayList apps) {
        this.dao = dao;
        this.apps = apps;
    }

    @Override
    public final Object invoke(Object continuation) {
        return RestrictedAppDao.DefaultImpls.upsertApps(this.dao, (ArrayList) apps, (Continuation) continuation);
    }
}
