/*
 * Launcher activity that gates startup. If the default alias is still enabled, it starts
 * ChangeIconService to switch aliases and closes itself. Otherwise a rooted device gets a dialog
 * and no layout, and DebugDetector.guardDebugger chooses between finishing the task's activities
 * and inflating RootBinding with a default toolbar. Up navigation goes to the NavController of
 * nav_host_fragment.
 */
package com.drarilix.ade.features.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.Navigation;

import com.drarilix.ade.R;
import app.ui.binding.RootBinding;
import app.ui.binding.ToolbarDefaultBinding;

import app.di.SessionExpiredHandler;

import app.dalnelio.AliasManager;

import kotlin.Unit;

import app.security.DebugDetector;
import app.security.RootDetector;

public final class RootActivity extends InjectedActivity {

    public AliasManager aliasManager;

    public AliasManager getAliasManager() {
        return aliasManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SessionExpiredHandler.Companion.resetRedirecting();
        // The theme is set before super.onCreate so that the window is created with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        if (getAliasManager().isDefaultEnabled()) {
            startService(new Intent(this, ChangeIconService.class));
            finish();
            return;
        }

        if (RootDetector.isDeviceRooted(this)) {
            RootDetector.showRootedDialog(this);
            return;
        }

        // Both callbacks return Unit.INSTANCE because they are Kotlin function types that return
        // Unit.
        DebugDetector.guardDebugger(
                this,
                () -> {
                    finishAffinity();
                    return Unit.INSTANCE;
                },
                () -> {
                    bindViews(RootBinding.inflate(getLayoutInflater()),
                            false,
                            ToolbarDefaultBinding.inflate(getLayoutInflater()));
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public boolean onSupportNavigateUp() {
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
    }
}
