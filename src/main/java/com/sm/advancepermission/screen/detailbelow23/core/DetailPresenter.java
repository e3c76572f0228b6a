/*
 * Turns ids from the view's click stream into navigator actions and reacts to the results of the
 * uninstall and settings screens. start must run before clicks can be handled, because the view
 * publishes through a PublishSubject that only reaches current subscribers. stop disposes that
 * subscription through the shared CompositeDisposable, which stays usable for a later start. The
 * static AppConfig.isDataLoaded flag is cleared on start and set once Apply has launched its
 * request.
 */
package com.sm.advancepermission.screen.detailbelow23.core;

import permission.dialog.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.sm.advancepermission.R;

/**
 *
 * This presenter is responsible for any logic
 *
 */

public class DetailPresenter {

    private DetailNavigator navigator;
    private DetailScreenBelow23View view;
    private CompositeDisposable lifecycle;

    public DetailPresenter(DetailNavigator navigator, DetailScreenBelow23View detailScreenBelow23View, CompositeDisposable lifecycle) {
        this.navigator = navigator;
        this.view = detailScreenBelow23View;
        this.lifecycle = lifecycle;
    }

    private void applyChanges() {

        // Non-system apps get an uninstall request and system apps are sent to their settings.
        // This matches the Uninstall or Enable/Disable label the view put on the button.
        if (!view.isSystemApp()) {
            navigator.requestUninstall(view.getPackageName());
        } else {
            navigator.disablePackage(view.getPackageName());
        }

        // Set right after the request is launched, whatever the user later chooses.
        AppConfig.isDataLoaded = true;
    }

    private void finishScreen() {
        navigator.finish();
    }


    private Disposable createClickHandler() {
        return view.getClickSubject().subscribe(viewId -> {
                    // Ids without a case, such as tvKeep, are ignored.
                    switch (viewId) {
                        case R.id.ivBack:
                            navigator.getActivity().onBackPressed();
                            break;
                        case R.id.tvApply:
                            applyChanges();
                            break;
                        case R.id.tvUninstall:
                            navigator.uninstallPackage(view.getPackageName());
                            break;
                    }
                }
        );
    }

    public void start() {

        AppConfig.isDataLoaded = false;
        lifecycle.add(createClickHandler());
    }

    public void stop() {
        lifecycle.clear();
    }


    public void refreshView() {
        view.resetState();
        view.collapseAllGroups();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // request code 1: uninstall
        if (requestCode == navigator.getActivity().uninstallRequestCode) {
            // Any other result code leaves the screen open with no message.
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(navigator.getActivity(), view.getAppLabel() + " " + navigator.getActivity().getString(R.string.uninstalled_successfully), Toast.LENGTH_SHORT).show();
                finishScreen();
            }
        }

        // request code 2: enable/disable app
        if (requestCode == navigator.getActivity().settingsRequestCode) {
            // The user may have toggled the app in settings, so the button label is read again
            // from the package manager.
            view.updateToggleText();
        }
    }

}
