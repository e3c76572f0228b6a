package com.sm.advancepermission.screen.permissionRisk.a;

/**
 * Empty class with no members.
 */
class InjectionMarker {

}
