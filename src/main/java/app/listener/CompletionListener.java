/*
 * Declares one callback, onComplete, taking no arguments and returning nothing.
 */
package app.listener;

public interface CompletionListener {
    void onComplete();
}
