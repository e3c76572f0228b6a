/*
 * An empty package-private class with no members or behaviour.
 */
package com.sm.advancepermission.screen.permissionRisk.injection;

class InjectionMarker {

}
