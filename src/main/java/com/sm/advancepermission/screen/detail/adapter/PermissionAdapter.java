/*
 * Feeds an expandable list of permission groups, each with its child permissions, from a list that
 * the adapter holds and that other code may swap or edit. Group rows show a switch bound to the
 * group's allowed flag and, when the group is allowed, tint its icon and title by the group's risk
 * level. Child rows show a label and an info icon tinted by risk level. Flipping a switch goes
 * through PermissionToggleListener, which edits the shared list in place and redraws; updateGroups
 * replaces the list wholesale.
 */
package com.sm.advancepermission.screen.detail.adapter;

import permission.dialog.ConnectivityHelper;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.inapp.PermissionChild;
import com.sm.advancepermission.inapp.PermissionGroup;

import java.util.List;

public class PermissionAdapter extends BaseExpandableListAdapter {

    /**
     * Package-private so PermissionToggleListener can write a group's allowed flag directly; it is
     * the same list object the caller passed in.
     */
    List<PermissionGroup> groups;
    private Context context;

    public PermissionAdapter(Context context, List<PermissionGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override public PermissionChild getChild(int groupPosition, int childPosititon) {
        return groups.get(groupPosition).getChildList().get(childPosititon);
    }

    @Override public PermissionGroup getGroup(int groupPosititon) {
        return groups.get(groupPosititon);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so ids change whenever rows shift.
     */
    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup parent) {
        final PermissionChild child = getChild(groupPosition, childPosition);
        // A new row is inflated on every call and not attached to the parent; the view argument is
        // not reused.
        View listView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_expandable_child, null);
        ((AppCompatTextView) listView.findViewById(R.id.tvListChild)).setText(child.getLabel());
        ImageView ivChildInfo = listView.findViewById(R.id.ivInfo);
        ivChildInfo.setColorFilter(ConnectivityHelper.getRiskLevelColor(context, child.getRiskLevel()));
        return listView;
    }

    @Override public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildList().size();
    }

    @Override public int getGroupCount() {
        return groups.size();
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    @Override public View getGroupView(int groupPosition, boolean b, View view, ViewGroup parent) {
        PermissionGroup group = getGroup(groupPosition);
        View listView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_expandable_header, null);
        SwitchCompat sPermission = listView.findViewById(R.id.switchPermission);
        ImageView ivPermission = listView.findViewById(R.id.ivPermissionInfo);
        // The group named "Other Permissions" (case ignored) gets no switch, and further down its
        // title is replaced by a localized string.
        if (group.getGroupName().equalsIgnoreCase("Other Permissions")) {
            sPermission.setVisibility(View.GONE);
        }
        sPermission.setChecked(group.isAllowed());
        TextView textView = listView.findViewById(R.id.tvListHeader);
        textView.setText(group.getGroupName());
        if (group.getGroupName().equalsIgnoreCase("Other Permissions")) {
            textView.setText(this.context.getString(R.string.other_permissions));
        }
        // Only allowed groups are tinted; a denied group keeps the layout's default colors.
        if (group.isAllowed()) {
            ivPermission.setColorFilter(ConnectivityHelper.getRiskLevelColor(this.context, group.getRiskLevel()));
            textView.setTextColor(ConnectivityHelper.getRiskLevelColor(this.context, group.getRiskLevel()));
        }
        // The listener is attached after setChecked, so setting the initial state on this new row
        // does not fire it and write back into the data.
        sPermission.setOnCheckedChangeListener(new PermissionToggleListener(PermissionAdapter.this, groupPosition));
        return listView;
    }

    @Override public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Swaps in a new list and redraws; counts and rows come from the new list from then on.
     */
    public void updateGroups(List<PermissionGroup> groups) {
        this.groups = groups;
        this.notifyDataSetChanged();
    }
}
