package com.cybenor.music.kt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.AppComponentImpl;
import unnamed.ComposeView;
import unnamed.MainContent;
import unnamed.ResetAction;

import com.cybenor.music.kt.data.service.MediaPlaybackService;

/**
 * The launcher activity (named in the manifest; the code names it as the activity type of its
 * activity-result contracts). It shows the main scaffold through MainContent, keeps the screens'
 * view models in its store, made by the singleton component's factory, starts the playback
 * service (its session and notification) and hands the back key to the screens' back handlers
 * first.
 */
public class MainActivity extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public ViewModelStore viewModelStore = new ViewModelStore();
    public AppComponentImpl component;
    public ComposeView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.component = CybeNorApplication.component(this);
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof ViewModelStore) {
            this.viewModelStore = (ViewModelStore) retained;
        }
        super.onCreate(savedInstanceState);
        // The language picked in the general settings (ResetAction) holds from the next start on too.
        String language = getSharedPreferences("settings", MODE_PRIVATE).getString("language", null);
        if (language != null) {
            ResetAction.applyLanguage(this, language);
        }
        this.contentView = ComposeView.setContent(this, new MainContent());
        startService(new Intent(this, MediaPlaybackService.class));
    }

    @Override
    public void onBackPressed() {
        // An enabled back handler of the screens takes the press; without one the activity closes.
        ComposeView view = this.contentView;
        if (view == null || !view.dispatchBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            this.viewModelStore.clear();
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return this.viewModelStore;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return this.component.viewModelFactory();
    }
}
