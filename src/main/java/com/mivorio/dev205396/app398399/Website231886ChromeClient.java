/*
 * Ties Website231886 to page progress: the shown flag goes into progressVisible, then showProgress
 * or hideProgress updates the spinner.
 */
package com.mivorio.dev205396.app398399;

/** Website231886's chrome client: keeps its progressVisible flag and spinner in step with page progress. */
class Website231886ChromeClient extends WebsiteChromeClient {

    private final Website231886 screen;

    Website231886ChromeClient(Website231886 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // The flag outlives the current menu, so a rebuilt menu can show the spinner again.
        screen.progressVisible = shown;
        if (shown)
            screen.showProgress();
        else
            screen.hideProgress();
    }
}
