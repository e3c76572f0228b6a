/*
 * Connects SettingsActivity's annotated fields to the views of its layout and routes taps to its
 * onClick. The constructor looks up each required view under the given root, casts it to the
 * field's type and assigns it on the target. For the eight clickable ids it also keeps its own
 * reference so that unbind can detach the listener later. Every listener forwards the tapped view
 * to target.onClick, so the activity's switch on view id decides the action. unbind may run only
 * once: it nulls the target's fields and the stored views and clears each listener.
 */
package com.sm.advancepermission.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.advancepermission.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings were already released.
     */
    private SettingsActivity target;

    /**
     * Views kept only so unbind can detach their listeners. rlShareApp and rlRateApp have no
     * activity field, so these are their only references here.
     */
    private View ivBackView;
    private View rlLicenceView;
    private View rlPrivacyView;
    private View rlConsentView;
    private View rlInAppView;
    private View rlCheckUpdateView;
    private View rlShareAppView;
    private View rlRateAppView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // only names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener swallows repeat clicks that follow the first one in quick
        // succession, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tvLicence, "field 'tvLicence'", AppCompatTextView.class);
        target.ivLicense = Utils.findRequiredViewAsType(source, R.id.ivLicense, "field 'ivLicense'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlLicence, "field 'rlLicence' and method 'onClick'");
        target.rlLicence = Utils.castView(view, R.id.rlLicence, "field 'rlLicence'", RelativeLayout.class);
        rlLicenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tvPrivacy view lands in the activity field named Privacy.
        target.Privacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'Privacy'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rlPrivacy, "field 'rlPrivacy' and method 'onClick'");
        target.rlPrivacy = Utils.castView(view, R.id.rlPrivacy, "field 'rlPrivacy'", RelativeLayout.class);
        rlPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivConsent = Utils.findRequiredViewAsType(source, R.id.ivConsent, "field 'ivConsent'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlConsent, "field 'rlConsent' and method 'onClick'");
        target.rlConsent = Utils.castView(view, R.id.rlConsent, "field 'rlConsent'", RelativeLayout.class);
        rlConsentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInApp = Utils.findRequiredViewAsType(source, R.id.tvInApp, "field 'tvInApp'", AppCompatTextView.class);
        target.ivInApp = Utils.findRequiredViewAsType(source, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlInApp, "field 'rlInApp' and method 'onClick'");
        target.rlInApp = Utils.castView(view, R.id.rlInApp, "field 'rlInApp'", RelativeLayout.class);
        rlInAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tvCheckUpdate, "field 'tvCheckUpdate'", AppCompatTextView.class);
        target.ivCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ivCheckUpdate, "field 'ivCheckUpdate'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlCheckUpdate, "field 'rlCheckUpdate' and method 'onClick'");
        target.rlCheckUpdate = Utils.castView(view, R.id.rlCheckUpdate, "field 'rlCheckUpdate'", RelativeLayout.class);
        rlCheckUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // rlShareApp and rlRateApp are bound only for their clicks, so no field on the target is
        // assigned.
        view = Utils.findRequiredView(source, R.id.rlShareApp, "method 'onClick'");
        rlShareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRateApp, "method 'onClick'");
        rlRateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind fails here instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the check above catches any later
        // call.
        this.target = null;

        // Dropping the view references lets the views be released while the binding object may
        // still be held.
        target.ivBack = null;
        target.rlToolbar = null;
        target.tvLicence = null;
        target.ivLicense = null;
        target.rlLicence = null;
        target.Privacy = null;
        target.rlPrivacy = null;
        target.ivConsent = null;
        target.rlConsent = null;
        target.tvInApp = null;
        target.ivInApp = null;
        target.rlInApp = null;
        target.tvCheckUpdate = null;
        target.ivCheckUpdate = null;
        target.rlCheckUpdate = null;
        target.rlAds = null;

        // Listeners are detached before the view references are dropped. The anonymous listeners
        // capture the activity, and the views would otherwise keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlLicenceView.setOnClickListener(null);
        rlLicenceView = null;
        rlPrivacyView.setOnClickListener(null);
        rlPrivacyView = null;
        rlConsentView.setOnClickListener(null);
        rlConsentView = null;
        rlInAppView.setOnClickListener(null);
        rlInAppView = null;
        rlCheckUpdateView.setOnClickListener(null);
        rlCheckUpdateView = null;
        rlShareAppView.setOnClickListener(null);
        rlShareAppView = null;
        rlRateAppView.setOnClickListener(null);
        rlRateAppView = null;
    }
}
