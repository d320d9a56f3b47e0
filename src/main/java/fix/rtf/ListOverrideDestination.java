/*
 * Records one entry of the RTF list override table: the list ID it refers to, its ls number and
 * its override count. Only the parameterized keywords listid, listoverridecount and ls are acted
 * on; bare keywords are always reported unhandled, and text, groups and binary data are ignored.
 * ListOverrideTableDestination creates these entries and later finds them by ls number.
 */
package fix.rtf;

import java.util.Dictionary;

import org.apache.log4j.Logger;

public class ListOverrideDestination extends AbstractDestination
{
	private static Logger LOG = Logger.getLogger(ListOverrideDestination.class);

	/**
	 * Constant names are matched against incoming keywords with name(), so they must spell the RTF
	 * control words.
	 */
	enum ListOverrideParamKeyword {
		listid, listoverridecount, ls
	}
	public static final int DEFAULT_LIST_OVERRIDE_COUNT = 9;
	public static final int LS_MIN_VALUE = 1;
	public static final int LS_MAX_VALUE = 2000;

	private ListOverrideTableDestination overrideTable;
	private int listID;
	private int lsID;
	private int listOverrideCount;

	public ListOverrideDestination(ListOverrideTableDestination overlord)
	{
		overrideTable = overlord;
	}

	public void begingroup()
	{
	}

	public void close()
	{
	}

	public void endgroup(Dictionary oldState)
	{
	}

	public void handleBinaryBlob(byte[] data)
	{
	}

	public boolean handleKeyword(String keyword)
	{
		return false;
	}

	public boolean handleKeyword(String keyword, int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s; p: %d", keyword, parameter));
		}
		boolean result = true;

		if(keyword != null) {
			if(keyword.equals(ListOverrideParamKeyword.listid.name())) {
				handleListID(parameter);
			} else if(keyword.equals(ListOverrideParamKeyword.listoverridecount.name())) {
				handleListOverrideCount(parameter);
			} else if(keyword.equals(ListOverrideParamKeyword.ls.name())) {
				handleLSKeyword(parameter);
			} else {
				if(LOG.isDebugEnabled()) {
					LOG.debug(String.format("%s is NOT a handled list override table keyword", keyword));
				}
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	private void handleListID(int parameter)
	{
		listID = parameter;
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listid: %d", listID));
		}
	}

	private void handleListOverrideCount(int parameter)
	{
		// Only 1 and 9 are kept; any other value, for example 5 or 0, becomes
		// DEFAULT_LIST_OVERRIDE_COUNT, which is 9.
		if(parameter != 1 && parameter != 9) {
			listOverrideCount = DEFAULT_LIST_OVERRIDE_COUNT;
		} else {
			listOverrideCount = parameter;
		}
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listoverridecount: %d", listOverrideCount));
		}
	}

	private void handleLSKeyword(int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("ls: %d", parameter));
		}
		/*
         * If no lsID, use default
         */
		if(parameter == 0) {
			parameter = LS_MIN_VALUE;
		}
		// A 0 was already mapped to LS_MIN_VALUE above; values outside 1 to 2000, such as 2500 or
		// -4, are dropped, leaving lsID at its previous value, which is 0 if no ls was accepted
		// yet.
		if(parameter >= LS_MIN_VALUE && parameter <= LS_MAX_VALUE) {
			lsID = parameter;
		}
	}

	public void handleText(String text)
	{
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("lsID: %d; listID: %d; listOverrideCount: %d", lsID, listID, listOverrideCount));

		return sb.toString();
	}

	public int getListID()
	{
		return listID;
	}

	public int getListOverrideCount()
	{
		return listOverrideCount;
	}

	public int getLsID()
	{
		return lsID;
	}

	public ListOverrideTableDestination getOverrideTable()
	{
		return overrideTable;
	}

}
