/*
 * Declares the single operation the risk fragment needs: filling its injected fields.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

import com.sm.advancepermission.screen.permissionRisk.fragment.PermissionRiskFragment;

public interface PermissionRiskComponent {
  void inject(PermissionRiskFragment fragment);
}
