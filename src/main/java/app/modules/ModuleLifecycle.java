/*
 * Declares the hooks a module implements to react to SDK events: setup with an SdkInstance,
 * initialisation, app open and logout. The database-migration hook receives both the old and new
 * instance and both database adapters, so data can be moved from one to the other. Every parameter
 * is marked non-null.
 */
package app.modules;

import android.content.Context;

import app.privacy.SdkInstance;

import app.storage.DbAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Lifecycle callbacks of an SDK module.
 */
public interface ModuleLifecycle {

    void onModuleSetup(@NotNull Context context, @NotNull SdkInstance sdkInstance);

    void initialiseModule(@NotNull Context context);

    void onAppOpen(@NotNull Context context, @NotNull SdkInstance instance);

    void onDatabaseMigration(@NotNull Context context,
                             @NotNull SdkInstance oldInstance,
                             @NotNull SdkInstance newInstance,
                             @NotNull DbAdapter oldDbAdapter,
                             @NotNull DbAdapter newDbAdapter);

    void onLogout(@NotNull Context context, @NotNull SdkInstance sdkInstance);
}
