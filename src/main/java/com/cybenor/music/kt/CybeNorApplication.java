package com.cybenor.music.kt;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.AppComponentImpl;

/**
 * The application (named in the manifest). It holds the singleton component, AppComponentImpl,
 * built once on first use from the application context; the service and activity components reach
 * it through generatedComponent() (ServiceComponentManager asks the application for it).
 */
public class CybeNorApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponentImpl(new ApplicationContextModule(CybeNorApplication.this));
        }
    });

    @Override
    public void onCreate() {
        // The component is built before anything else runs, as Hilt's generated base does.
        this.generatedComponent();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /** The singleton component of the application that context belongs to. */
    public static AppComponentImpl component(android.content.Context context) {
        return (AppComponentImpl) ((CybeNorApplication) context.getApplicationContext()).generatedComponent();
    }
}
