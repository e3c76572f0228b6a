/*
 * Writes a group switch's new state straight into the adapter's list and redraws, so the group row
 * is rebuilt with its risk tint added or dropped.
 */
package com.sm.advancepermission.screen.detail.adapter;

import android.widget.CompoundButton;

import com.sm.advancepermission.inapp.PermissionGroup;

class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {

  final PermissionAdapter adapter;

  /**
   * Captured when the row was bound; it must still match the list index when the switch is
   * flipped.
   */
  final int groupPosition;

  PermissionToggleListener(final PermissionAdapter adapter, final int groupPosition) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
  }

  @Override public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
    adapter.groups.get(groupPosition).setAllowed(b);
    adapter.notifyDataSetChanged();
  }
}
