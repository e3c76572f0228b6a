/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sm.advancepermission.screen.permissionRisk.fragment.injection;

class PermissionRiskComponentHolder {
}
