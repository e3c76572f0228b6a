/*
 * Declares one method, getPrivacy, taking no arguments and returning nothing.
 */
package app.listener;

public interface PrivacySource {
    void getPrivacy();
}
