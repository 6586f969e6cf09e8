/*
 * Holds its screen; on each progress report from WebsiteChromeClient, it records the state in
 * progressVisible and then calls showProgress or hideProgress.
 */
package com.mivorio.dev205396.app398399;

/** Website231884's chrome client: keeps its progressVisible flag and spinner in step with page progress. */
class Website231884ChromeClient extends WebsiteChromeClient {

    private final Website231884 screen;

    Website231884ChromeClient(Website231884 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // The flag is kept apart from the spinner, so a menu rebuilt mid-load gets the spinner
        // back.
        screen.progressVisible = shown;
        if (shown)
            screen.showProgress();
        else
            screen.hideProgress();
    }
}
