/*
 * Supplies a Dependency by creating a new DependencyImpl on every call.
 */
package com.sm.advancepermission.application.injection;

import permission.dialog.dependency.Dependency;
import permission.dialog.dependency.DependencyImpl;

public class DependencyModule {
    Dependency provideDependency() {
        return new DependencyImpl();
    }
}
