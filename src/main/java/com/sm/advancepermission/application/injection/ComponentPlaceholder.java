/*
 * Empty package-private class with no members, so nothing in it runs.
 */
package com.sm.advancepermission.application.injection;

class ComponentPlaceholder {
}
