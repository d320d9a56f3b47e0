/*
 * Captures one list text group by keeping the first text chunk it receives, along with the font ID
 * and size from the f and fs keywords. On close it publishes itself to the reader's listText
 * field, but only if some text arrived. If no f keyword appears, fontID stays Integer.MIN_VALUE,
 * and fontSize stays 0 without fs.
 */
package fix.rtf;

import java.util.Dictionary;

import org.apache.log4j.Logger;

public class ListTextDestination extends AbstractDestination {
	private static Logger LOG = Logger.getLogger(ListTextDestination.class);
	private RTFReader owner;
	private String text;
	/**
	 * Integer.MIN_VALUE marks that no f keyword was seen.
	 */
	private int fontID = Integer.MIN_VALUE;
	private int fontSize;
	
	public ListTextDestination(RTFReader rtfReader) {
		this.owner = rtfReader;
	}

	@Override
	public void begingroup() {
		// Group starts are passed to the reader.
		if (owner != null) {
			owner.begingroup();
		}
	}

	@Override
	public void close() {
		if (LOG.isDebugEnabled()) {
			LOG.debug(String.format("text: \"%s\"", this.text));
		}
		// An empty group leaves owner.listText unchanged.
		if ( (owner != null) && (this.text != null) ) {
			this.owner.listText  = this;
		}
	}

	@Override
	public void endgroup(Dictionary oldState) {
	}

	@Override
	public void handleBinaryBlob(byte[] data) {
	}

	@Override
	public boolean handleKeyword(String keyword) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s", keyword));
		}
		// Keywords without a parameter are ignored but still reported as handled.
		return true;
	}

	@Override
	public boolean handleKeyword(String keyword, int parameter) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(String.format("%s: %d", keyword, parameter));
		}
		// Null and "listtext" change nothing; f sets the font ID and fs the font size.
		if ( (keyword != null ) && !keyword.equals("listtext") ) {
			if ( keyword.equals("f") ) {
				this.fontID = parameter;
			} else if (keyword.equals("fs")) {
				this.fontSize = parameter;
			}
		}
		return true;

	}
	
	@Override
	public void handleText(String text) {
		if (text != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug(String.format("text: %s", text));
			}
			// Only the first non-null chunk is kept, and later text is ignored.
			if (this.text == null) {
				this.text = text;
			}
		}
	}

	public String getText() {
		return text;
	}

	public int getFontID() {
		return fontID;
	}

	public int getFontSize() {
		return fontSize;
	}
}
