/*
 * Provides BaseViewModel objects. One shared factory, kept in a holder class, builds a new
 * BaseViewModel on every get call.
 */
package com.quaderia.intention.ui;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Provider {
  public static final class InstanceHolder {
    /**
     * The holder class is first loaded when create is called, and the JVM builds INSTANCE exactly
     * once at that point.
     */
    private static final BaseViewModel_Factory INSTANCE = new BaseViewModel_Factory();

    private InstanceHolder() {}
  }

  @Override 
  public BaseViewModel get() {
    return newInstance();
  }

  public static BaseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }
}
