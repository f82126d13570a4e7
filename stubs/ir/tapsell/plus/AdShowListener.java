/*
 * Stand-in for the Tapsell Plus ad SDK, which is not served by any registry here. Only the members
 * this app calls; see TapsellPlus.
 */
package ir.tapsell.plus;

public interface AdShowListener {
    void onOpened();

    void onClosed();

    void onRewarded();

    void onError(String message);
}
