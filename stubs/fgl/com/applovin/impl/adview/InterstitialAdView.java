package fgl.com.applovin.impl.adview;

/**
 * Stand-in for the interstitial ad SDK's ad view, which no registry serves: it holds the times, in
 * milliseconds, after which the screen's close button shows and hides.
 */
public class InterstitialAdView {
    private final long m_visibleTime;
    private final long m_hiddenTime;

    public InterstitialAdView(long visibleTime, long hiddenTime) {
        this.m_visibleTime = visibleTime;
        this.m_hiddenTime = hiddenTime;
    }

    public long getVisibleTime() {
        return this.m_visibleTime;
    }

    public long getHiddenTime() {
        return this.m_hiddenTime;
    }
}
