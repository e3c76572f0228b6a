/*
 * Supplies numberOfTab pages, each a PermissionRiskFragment built from its index, with titles read
 * from tabName by the same index. A fragment is created on the first getItem for its position and
 * then returned from the cache on later calls.
 */
package com.sm.advancepermission.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragment;

import java.util.ArrayList;

public class FragmentTabviewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor fills this with one null slot per tab, so set(position, ...) in getItem
     * works for any index below numberOfTab.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    int numberOfTab;
    String[] tabName;

    public FragmentTabviewPagerAdapter(FragmentManager fm, int numberOfTab, String[] tabName) {
        super(fm);
        this.numberOfTab = numberOfTab;
        this.tabName = tabName;
        for (int i = 0; i < numberOfTab; i++) {
            fragmentArrayList.add(null);
        }

    }

    @Override
    public Fragment getItem(int position) {

        // A null slot means no fragment exists yet for this tab; e.g. the first getItem(1) creates
        // newInstance(1) and stores it at index 1.
        if (fragmentArrayList.get(position) == null) {
            fragmentArrayList.set(position, PermissionRiskFragment.newInstance(position));
        }
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return numberOfTab;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // tabName needs at least numberOfTab entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return tabName[position];
    }
}
