/*
 * Declares the single injection entry point, called by DetailBelow23Activity.onCreate.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

import com.sm.advancepermission.screen.detailbelow23.DetailBelow23Activity;

public interface DetailBelow23Component {
    void inject(DetailBelow23Activity activity);
}
