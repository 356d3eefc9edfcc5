package tracker;

/**
 * Marks a screen whose activity events (page views) are tracked.
 */
public interface ActivityEventListener {
}
