package unnamed;

/**
 * A mutable count of AdTrackInfo (impressions or clicks).
 */
public final class Counter {
    public int value;
}
