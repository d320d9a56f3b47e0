/*
 * Collects the list overrides of an RTF document. Each listoverride keyword creates a
 * ListOverrideDestination, passes it to the reader through setRTFDestination and stores it by key.
 * Because the stored object is the same one that later reads its ls keyword, getListOverrideByLSID
 * sees the final value. On close the table is placed into the dictionary kept under "_savedState"
 * in the parser state, or only a log line is written when that dictionary is absent.
 */
package fix.rtf;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ListOverrideTableDestination extends AbstractDestination
{
	private static Logger LOG = Logger.getLogger(ListOverrideTableDestination.class);

	enum ListOverrideTableKeyword {
		listoverride
	}

	/**
	 * Key under which close stores this table in the saved parser state.
	 */
	public static final String LIST_OVERRIDE_TABLE = "ListOverrideTable";

	private RTFReader                    owner;
	private ListTableDestination listTable;
	private Map<String,ListOverrideDestination> listOverrides;

	public ListOverrideTableDestination(RTFReader theOwner)
	{
		owner = theOwner;
		// The list table must already be stored in parser state under LIST_TABLE. Otherwise this
		// is null.
		listTable = (ListTableDestination)owner.parserState.get(ListTableDestination.LIST_TABLE);
		listOverrides = new HashMap<String,ListOverrideDestination>();

		if(LOG.isDebugEnabled()) {
			boolean hasLOT = listTable != null;
			LOG.debug(String.format("ListOverrideTable() - hasLOT: %s", Boolean.toString(hasLOT)));
		}
	}

	public void begingroup()
	{
	}

	public void close()
	{
		Dictionary restoredState = (Dictionary)owner.parserState.get("_savedState");
		if(restoredState != null) {
			// Register this table in the saved parser state.
			restoredState.put(LIST_OVERRIDE_TABLE, this);
		} else {
			LOG.info("restoredState is null");
		}
	}

	public void endgroup(Dictionary oldState)
	{
	}

	public void handleBinaryBlob(byte[] data)
	{
	}

	public boolean handleKeyword(String keyword)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s", keyword));
		}
		// Every other bare keyword, and every parameterized keyword, is reported handled without
		// effect.
		if(keyword != null && keyword.equals(ListOverrideTableKeyword.listoverride.name())) {
			ListOverrideDestination loDest = new ListOverrideDestination(this);
			owner.setRTFDestination(loDest);
			addListOverride(loDest);
		}

		return true;
	}

	public boolean handleKeyword(String keyword, int parameter)
	{
		return true;
	}

	public void handleText(String text)
	{
	}

	void addListOverride(ListOverrideDestination listOverride)
	{
		if(listOverride != null) {
			if(LOG.isDebugEnabled()) {
				LOG.debug(String.format("listOverride: %s", listOverride.toString()));
			}
			String key = listOverride.getKey();
			// When two overrides share a key, the first one stays.
			if( ! listOverrides.containsKey(key)) {
				listOverrides.put(key, listOverride);
			}
		}
	}

	public ListOverrideDestination getListOverrideByLSID(int lsID)
	{
		// 0 is treated as LS_MIN_VALUE, matching ListOverrideDestination's handling of ls 0; the
		// scan returns the first override with that ls number, or null.
		if(lsID == 0) {
			lsID = ListOverrideDestination.LS_MIN_VALUE;
		}
		ListOverrideDestination listOverride = null;
		Set<String> keys = listOverrides.keySet();
		for(String key : keys) {
			ListOverrideDestination anOverride = listOverrides.get(key);
			if(anOverride != null && anOverride.getLsID() == lsID) {
				listOverride = anOverride;
				break;
			}
		}
		return listOverride;
	}

	public ListTableDestination getListTable()
	{
		return listTable;
	}
}
