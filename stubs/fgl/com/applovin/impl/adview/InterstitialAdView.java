package fgl.com.applovin.impl.adview;

/**
 * Stand-in for the interstitial ad SDK's ad view, which no registry serves: it holds the times, in
 * milliseconds, after which the screen's close button shows (g) and hides (h).
 */
public class ap {
    private final long m_visibleTime;
    private final long m_hiddenTime;

    public ap(long visibleTime, long hiddenTime) {
        this.m_visibleTime = visibleTime;
        this.m_hiddenTime = hiddenTime;
    }

    public long g() {
        return this.m_visibleTime;
    }

    public long h() {
        return this.m_hiddenTime;
    }
}
