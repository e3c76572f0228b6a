/*
 * Keeps the pager, the header colors and the header count in step with the selected tab. Each
 * selection moves the pager and records the position in view.selectedTab. It then tints the status
 * bar, header and indicator by risk level and calls refreshCurrentTab. Swipes arrive here too,
 * because the pager's page-change listener selects the matching tab.
 */
package com.sm.advancepermission.screen.permissionRisk.core;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;

import com.sm.advancepermission.R;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final PermissionRiskView view;

    TabSelectionListener(PermissionRiskView view) {
        this.view = view;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        view.vpApp.setCurrentItem(tab.getPosition());
        // This must be set before refreshCurrentTab below, which passes selectedTab to
        // updateCounts.
        view.selectedTab = tab.getPosition();

        // Positions map to colors as 0 high, 1 medium, 2 low and 3 no. Any other position leaves
        // the colors unchanged but still refreshes the header.
        switch (tab.getPosition()) {
            case 0:
                // setStatusBarColor exists only from API 21 on, so older devices keep their status
                // bar color while the header and indicator still change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.activity.getWindow().setStatusBarColor(ContextCompat.getColor(view.activity, R.color.color_high));
                }

                view.llHeader.setBackgroundColor(ContextCompat.getColor(view.activity, R.color.color_high));

                view.tlApp.setSelectedTabIndicatorColor(ContextCompat.getColor(view.activity, R.color.color_high));

                break;
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.activity.getWindow().setStatusBarColor(ContextCompat.getColor(view.activity, R.color.color_no));
                }
                view.tlApp.setSelectedTabIndicatorColor(ContextCompat.getColor(view.activity, R.color.color_no));


                view.llHeader.setBackgroundColor(ContextCompat.getColor(view.activity, R.color.color_no));


                break;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.activity.getWindow().setStatusBarColor(ContextCompat.getColor(view.activity, R.color.color_medium));
                }

                view.tlApp.setSelectedTabIndicatorColor(ContextCompat.getColor(view.activity, R.color.color_medium));
                view.llHeader.setBackgroundColor(ContextCompat.getColor(view.activity, R.color.color_medium));

                break;
            case 2:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.activity.getWindow().setStatusBarColor(ContextCompat.getColor(view.activity, R.color.color_low));
                }

                view.tlApp.setSelectedTabIndicatorColor(ContextCompat.getColor(view.activity, R.color.color_low));
                view.llHeader.setBackgroundColor(ContextCompat.getColor(view.activity, R.color.color_low));
                break;
        }

        // Runs on every selection, so an AppConfig.reloadAllTabs flag that is still set triggers the
        // full reload here.
        view.refreshCurrentTab();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
