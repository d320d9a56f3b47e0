/*
 * Holds the format and start-at values of one list override level, read from the
 * listoverrideformat and listoverridestartat parameterized keywords. Bare keywords are logged and
 * reported handled without effect, and text, groups and binary data are ignored; any other
 * parameterized keyword is reported unhandled.
 */
package fix.rtf;

import java.util.Dictionary;

import org.apache.log4j.Logger;

public class ListOverrideLevelDestination extends AbstractDestination
{
	private static Logger LOG = Logger.getLogger(ListOverrideLevelDestination.class);

	enum ListOverrideLevelParamKeyword {
		listoverridestartat, listoverrideformat
	}

	private RTFReader owner;
	private int       overrideFormat;
	private int       startAt;

	public ListOverrideLevelDestination(RTFReader theOwner)
	{
		owner = theOwner;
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

	/**
	 * Returns true for every word, including null, so the reader is told each bare keyword was
	 * handled.
	 */
	public boolean handleKeyword(String keyword)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s", keyword));
		}
		return true;
	}

	/**
	 * Stores the parameter for the two known keywords and returns true; a null or other keyword
	 * returns false and changes nothing.
	 */
	public boolean handleKeyword(String keyword, int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s; p: %d", keyword, parameter));
		}
		boolean result = true;

		if(keyword != null) {
			if(keyword.equals(ListOverrideLevelParamKeyword.listoverrideformat.name())) {
				handleListOverrideFormat(parameter);
			} else if(keyword.equals(ListOverrideLevelParamKeyword.listoverridestartat.name())) {
				handleListOverrideStartAt(parameter);
			} else {
				if(LOG.isDebugEnabled()) {
					LOG.debug(String.format("%s is NOT a handled list override level keyword", keyword));
				}
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	public void handleText(String text)
	{
	}

	private void handleListOverrideFormat(int parameter)
	{
		overrideFormat = parameter;
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listoverrideformat: %d", parameter));
		}
	}

	private void handleListOverrideStartAt(int parameter)
	{
		startAt = parameter;
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listoverridestartat: %d", parameter));
		}
	}

	/**
	 * Both values stay 0 until the matching keyword is read.
	 */
	public int getOverrideFormat()
	{
		return overrideFormat;
	}

	public int getStartAt()
	{
		return startAt;
	}
}
