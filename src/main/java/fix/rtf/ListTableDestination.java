/*
 * Collects the list definitions read from an RTF list table group and makes them available to the
 * reader after that group ends. When a list keyword arrives, it makes a new ListDestination, given
 * this table, the reader's current destination. addListDestination keeps each ListDestination
 * passed to it under its key. On close, the table stores itself in the reader's saved parser state
 * under LIST_TABLE. Lookups by list ID scan the stored lists, and the font and pending-keyword
 * helpers read from the owning reader.
 */
package fix.rtf;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

class ListTableDestination extends AbstractDestination {
	enum ListTableKeyword {
		list
	}

	private static Logger LOG = Logger.getLogger(ListTableDestination.class);
	public static final String LIST_TABLE = "ListTable";
	
	private Map<String, ListDestination> lists;	
	private RTFReader owner;
	
	public ListTableDestination(RTFReader theOwner) {
		this.owner = theOwner;
		lists = new HashMap<String, ListDestination>();
	}
	
	/**
	 * Leaves owner and lists unset, so the owner-reading helpers below fall back to their
	 * defaults.
	 */
	protected ListTableDestination() {
	}

	@Override
	public void begingroup() {
	}

	@Override
	public void close() {
		// Stores the table in the saved state, not the current one, so it is kept after the group
		// closes; with no saved state it is only logged.
		Dictionary restoredState = (Dictionary) this.owner.parserState.get("_savedState");
		if (restoredState != null) {
			restoredState.put(ListTableDestination.LIST_TABLE, this);
		} else {
			LOG.info("restoredState is null");
		}
	}

	@Override
	public void endgroup(Dictionary oldState) {
	}

	@Override
	public boolean handleKeyword(String keyword) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s", keyword));
		}
		boolean result = true;
		if (keyword != null) {
			if (keyword.equals(ListTableKeyword.list.name())) { //list
				this.handleListKeyword();
			} else { // NOT a handled list table keyword
				result  = false;
				if (LOG.isDebugEnabled()) {
					LOG.debug(String.format("%s is NOT a handled listtable keyword", keyword));
				}
			}
		} else {
			// A null keyword is reported as not handled, just like an unknown one.
			result = false;
		}
		return result;
	}

	@Override
	public boolean handleKeyword(String keyword, int parameter) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s; p: %d", keyword, parameter));
		}
		// Every keyword with a parameter is accepted and ignored.
		return true;
	}

	@Override
	public void handleBinaryBlob(byte[] data) {
	}

	@Override
	public void handleText(String text) {
	}

	private void handleListKeyword() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("list");
		} 
		// Keywords and text that follow go to the new list destination until the reader switches
		// again.
		ListDestination listDest = new ListDestination(this);
		this.owner.setRTFDestination(listDest);
	}

	protected void addListDestination(ListDestination listDest) {
		if (listDest != null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug(String.format("listDest: %s", listDest.toString()));
			} 
			// On a duplicate key the first list is kept and later ones are dropped.
			if (!this.lists.containsKey(listDest.getKey())) {
				this.lists.put(listDest.getKey(), listDest);
			}
		}
	}

	int getListsCount() {
		return this.lists.size();
	}

	public RTFReader getOwner() {
		return owner;
	}
	
	public ListDestination getListByID(int id) {
		ListDestination list = null;
		// ID 0 is read as 1, so getListByID(0) returns the list whose ID is 1.
		if (id == 0) {
			id = 1;
		}
		// The map is keyed by getKey, not by list ID, so this is a linear scan that returns null
		// when nothing matches.
		for (ListDestination aList : this.lists.values()) {
			if ( (aList != null) && (aList.getListID() == id) ) {
				list = aList;
				break;
			}
		}
		return list;
	}

	String getCurrentPendingKeyword() {
		String pendingKeyword = null;
		if (this.owner != null) {
			pendingKeyword = this.owner.getPendingKeyword();
		}
		return pendingKeyword;
	}

	boolean isUnicodePendingKeyword() {
		boolean result = false;
		if (this.owner != null) {
			String pendingKeyword = this.owner.getPendingKeyword();
			if (pendingKeyword != null) {
				result = pendingKeyword.equals("u");
			}
		}
		return result;
	}

	/**
	 * Returns the fontName of the font table entry for fontID, or "" when there is no owner, no
	 * entry or no name.
	 */
	String getFontFamily(int fontID) {
		String fontFamily = "";
		if (this.owner != null) {
			Map<String, String> fontInfo = this.owner.fontTable.get(fontID);
			if (fontInfo != null) {
				String fontName = fontInfo.get("fontName");
				if (fontName != null) {
					fontFamily = fontName;
				}
			}
		}
		return fontFamily;
	}

}
