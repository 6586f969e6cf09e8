/*
 * Holds its screen; every progress report sets progressVisible and then shows or hides the spinner
 * through showProgress or hideProgress.
 */
package com.mivorio.dev205396.app398399;

/** Website231885's chrome client: keeps its progressVisible flag and spinner in step with page progress. */
class Website231885ChromeClient extends WebsiteChromeClient {

    private final Website231885 screen;

    Website231885ChromeClient(Website231885 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // Set before the spinner call, so a menu rebuilt during a load can read the current state.
        screen.progressVisible = shown;
        if (shown)
            screen.showProgress();
        else
            screen.hideProgress();
    }
}
