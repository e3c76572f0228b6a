/*
 * Supplies the rows of an expandable list of permission groups. Each group becomes a header row
 * and each of its permissions becomes a child row, and both are inflated fresh from layout
 * resources. Counts and items are read straight from the list passed to the constructor, so they
 * follow whatever that list holds when the list view asks. Header text and icons, and the info
 * icons on child rows, take the colour ConnectivityHelper picks for the item's risk level.
 */
package com.sm.advancepermission.screen.detailbelow23.adapter;

import permission.dialog.ConnectivityHelper;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.sm.advancepermission.R;
import com.sm.advancepermission.inapp.PermissionChild;
import com.sm.advancepermission.inapp.PermissionGroup;

import java.util.List;

public class PermissionExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference, not copied. The screen view passes the same list that it uses to resolve
     * child clicks, so both see the same positions.
     */
    private List<PermissionGroup> groups;

    public PermissionExpandableAdapter(Context context, List<PermissionGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public PermissionChild getChild(int groupPosition, int childPosition) {
        // Positions index straight into the group list and its child list, so an out-of-range
        // position throws from List.get.
        return groups.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final PermissionChild child = getChild(groupPosition, childPosition);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is replaced by a new inflation on every call, so a recycled row is never
        // reused.
        convertView = inflater.inflate(R.layout.item_expandable_child, null);

        AppCompatTextView tvChild = convertView.findViewById(R.id.tvListChild);
        tvChild.setText(child.getLabel());

        ImageView ivInfo = convertView.findViewById(R.id.ivInfo);
        ivInfo.setColorFilter(ConnectivityHelper.getRiskLevelColor(context, child.getRiskLevel()));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildList().size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public PermissionGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final PermissionGroup item = getGroup(groupPosition);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.item_expandable_header, null);

        SwitchCompat swPermission = convertView.findViewById(R.id.switchPermission);
        AppCompatImageView ivPermissionInfo = convertView.findViewById(R.id.ivPermissionInfo);

        // The header layout's switch is hidden on this screen, leaving only the name and the info
        // icon.
        swPermission.setVisibility(View.GONE);
        AppCompatTextView tvListHeader = convertView.findViewById(R.id.tvListHeader);
        tvListHeader.setText(item.getGroupName());

        // A group named Other Permissions, in any letter case, has its text replaced by the
        // localized string resource. Every other group shows its raw name.
        if (item.getGroupName().equalsIgnoreCase("Other Permissions"))
            tvListHeader.setText(context.getString(R.string.other_permissions));

        ivPermissionInfo.setColorFilter(ConnectivityHelper.getRiskLevelColor(context, item.getRiskLevel()));
        // The icon and the header text take the same risk colour. On child rows only the icon is
        // tinted.
        tvListHeader.setTextColor(ConnectivityHelper.getRiskLevelColor(context, item.getRiskLevel()));

        return convertView;
    }
}
