/*
 * Declares the single entry point that injects a DetailActivity's dependencies.
 */
package com.sm.advancepermission.screen.detail.injection;

import com.sm.advancepermission.screen.detail.DetailActivity;

public interface DetailComponent {

    void inject(DetailActivity activity);
}
