/*
 * Holds its screen; every progress report sets progressOnMenu, then the refresh item's spinner is
 * shown or hidden through showActionProgress or hideActionProgress.
 */
package com.mivorio.dev205396.app398399;

/** Website231889's chrome client: keeps its progressOnMenu flag and spinner in step with page progress. */
class Website231889ChromeClient extends WebsiteChromeClient {

    private final Website231889 screen;

    Website231889ChromeClient(Website231889 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // The flag keeps the state for a menu built after this call.
        screen.progressOnMenu = shown;
        if (shown)
            screen.showActionProgress();
        else
            screen.hideActionProgress();
    }
}
