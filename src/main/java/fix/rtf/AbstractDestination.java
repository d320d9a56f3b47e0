package fix.rtf;

import java.util.Dictionary;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Where the RTFReader sends what it reads while the destination is current: keywords, text and
 * binary data.
 */
public abstract class AbstractDestination {
	private static final AtomicLong NEXT_KEY = new AtomicLong();

	/**
	 * Unique to each destination object, so that tables can key lists, levels and overrides before
	 * their IDs have been read.
	 */
	private final String key = getClass().getSimpleName() + "#" + NEXT_KEY.incrementAndGet();

	public String getKey() {
		return key;
	}

	public abstract void begingroup();

	public abstract void endgroup(Dictionary oldState);

	public abstract void close();

	public abstract void handleBinaryBlob(byte[] data);

	/**
	 * Returns true when the keyword was handled here.
	 */
	public abstract boolean handleKeyword(String keyword);

	public abstract boolean handleKeyword(String keyword, int parameter);

	public abstract void handleText(String text);
}
