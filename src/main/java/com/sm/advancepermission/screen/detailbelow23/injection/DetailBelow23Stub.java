/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sm.advancepermission.screen.detailbelow23.injection;

 class DetailBelow23Stub {
}
