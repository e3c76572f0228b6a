/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sm.advancepermission.screen.detail.injection;

class PackageMarker {
}
