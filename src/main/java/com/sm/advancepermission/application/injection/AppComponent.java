/*
 * Injection component contract that declares no members, so nothing can be requested through it.
 */
package com.sm.advancepermission.application.injection;

public interface AppComponent {

}
