/*
 * Holds its screen; each progress report stores the state in progressOnMenu and then calls
 * showActionProgress or hideActionProgress.
 */
package com.mivorio.dev205396.app398399;

/** Website231887's chrome client: keeps its progressOnMenu flag and spinner in step with page progress. */
class Website231887ChromeClient extends WebsiteChromeClient {

    private final Website231887 screen;

    Website231887ChromeClient(Website231887 screen) {
        this.screen = screen;
    }

    @Override
    void setProgressShown(boolean shown) {
        // Kept in the flag because a rebuilt menu has no spinner of its own until it reads this
        // state.
        screen.progressOnMenu = shown;
        if (shown)
            screen.showActionProgress();
        else
            screen.hideActionProgress();
    }
}
