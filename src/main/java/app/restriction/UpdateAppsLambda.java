package app.restriction;

import d8.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps updateApps as a one-argument function of the continuation, so it can be passed as a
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
    public final Object invoke(Object o) {
        w7.Continuation continuation = (w7.Continuation) o;
        return RestrictedAppDao.DefaultImpls.updateApps(this.dao, apps, continuation);
    }
}
