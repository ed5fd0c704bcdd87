/*
 * Base for screens that put a click behind an ad: showAd and requestPendingClick both call
 * handlePendingClick at once, and showBannerAd leaves the container as the layout made it.
 */
package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Ad stand-in: no ad network is joined. Every ad acts as one that closed at once, so the click
 * that waited for it is handled straight away, and no banner is shown.
 */
public abstract class AdActivity extends BaseActivity {

    /** Shows an ad; the pending click is handled when it closes. */
    protected void showAd() {
        handlePendingClick();
    }

    /** Handles the pending click once an ad has had its turn. */
    protected void requestPendingClick() {
        handlePendingClick();
    }

    /** The screens override this to act on the click that waited for the ad. */
    protected void handlePendingClick() {
    }

    public void showBannerAd(FrameLayout container) {
    }
}
