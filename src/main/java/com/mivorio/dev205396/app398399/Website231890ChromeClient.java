/*
 * Ties Website231890 to page progress: progressOnMenu records the state, then showActionProgress
 * or hideActionProgress updates the refresh item.
 */
package com.mivorio.dev205396.app398399;

/** Website231890's chrome client: keeps its progressOnMenu flag and spinner in step with page progress. */
class Website231890ChromeClient extends WebsiteChromeClient {

    private final Website231890 screen;

    Website231890ChromeClient(Website231890 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // Stored first, because a rebuilt menu reads it to restore the spinner.
        screen.progressOnMenu = shown;
        if (shown)
            screen.showActionProgress();
        else
            screen.hideActionProgress();
    }
}
