/*
 * A callback interface whose single method receives a boolean load result.
 */
package com.sm.advancepermission.datalayers.serverad;

public interface OnAdLoaded
{
    void adLoad( boolean isLoaded );
}
