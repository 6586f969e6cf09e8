/*
 * Ties Website231888 to page progress: the shown flag goes into progressOnMenu, then
 * showActionProgress or hideActionProgress updates the refresh item.
 */
package com.mivorio.dev205396.app398399;

/** Website231888's chrome client: keeps its progressOnMenu flag and spinner in step with page progress. */
class Website231888ChromeClient extends WebsiteChromeClient {

    private final Website231888 screen;

    Website231888ChromeClient(Website231888 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // Recorded first, so a menu rebuilt during a load can still find the spinner state.
        screen.progressOnMenu = shown;
        if (shown)
            screen.showActionProgress();
        else
            screen.hideActionProgress();
    }
}
