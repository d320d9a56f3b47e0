/*
 * Collects one list definition from an RTF list table: its list ID, template ID, simple code,
 * style ID, name and the levels read inside it. The RTF reader feeds it bare keywords,
 * parameterized keywords and text; handleKeyword(String) records which bare keyword came last, and
 * handleText uses that to capture the list name. A listlevel keyword creates a
 * ListLevelDestination, stores it here and passes it to the reader through setRTFDestination. When
 * a valid listid arrives, the list registers itself with its ListTableDestination and copies the
 * ID onto each level already stored.
 */
package fix.rtf;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ListDestination extends AbstractDestination
{
	private static Logger LOG = Logger.getLogger(ListDestination.class);

	/**
	 * Constant names must spell the RTF control words exactly, because handleKeyword compares the
	 * incoming word against name().
	 */
	enum ListKeyword {
		listlevel, listhybrid, listname, liststylename, UNKNOWN;

		public boolean isListLevel() {
			return this == listlevel;
		}

		public boolean isNotListLevel() {
			return this != listlevel;
		}

		public boolean isListHybrid() {
			return this == listhybrid;
		}

		public boolean isNotListHybrid() {
			return this != listhybrid;
		}

		public boolean isListName() {
			return this == listname;
		}

		public boolean isNotListName() {
			return this != listname;
		}

		public boolean isListStylename() {
			return this == liststylename;
		}

		public boolean isNotListStylename() {
			return this != liststylename;
		}

		public boolean isUnknown() {
			return this == UNKNOWN;
		}

		public boolean isNotUnknown() {
			return this != UNKNOWN;
		}
	}

	/**
	 * Names are compared with name() in handleKeyword(String, int), so they must spell the RTF
	 * control words.
	 */
	enum ListParamKeyword {
		listid, listsimple, liststyleid, listtemplateid, UNKNOWN;

		public boolean isListID() {
			return this == listid;
		}

		public boolean isNotListID() {
			return this != listid;
		}

		public boolean isListSimple() {
			return this == listsimple;
		}

		public boolean isNotListSimple() {
			return this != listsimple;
		}

		public boolean isListStyleID() {
			return this == liststyleid;
		}

		public boolean isNotListStyleID() {
			return this != liststyleid;
		}

		public boolean isListTemplateID() {
			return this == listtemplateid;
		}

		public boolean isNotListTemplateID() {
			return this != listtemplateid;
		}

		public boolean isUnknown() {
			return this == UNKNOWN;
		}

		public boolean isNotUnknown() {
			return this != UNKNOWN;
		}
	}

	/**
	 * Outcome of the most recent parameterized keyword; resetParamError sets NONE before each one
	 * is handled.
	 */
	enum ParamError {
		NONE, BogusListID, BogusTemplateID;
		public boolean isNone() {
			return this == NONE;
		}

		public boolean isNotNone() {
			return this != NONE;
		}

		public boolean isBogusListID() {
			return this == BogusListID;
		}

		public boolean isNotBogusListID() {
			return this != BogusListID;
		}

		public boolean isBogusTemplateID() {
			return this == BogusTemplateID;
		}

		public boolean isNotBogusTemplateID() {
			return this != BogusTemplateID;
		}
	}

	private ListTableDestination listTable;
	private Map<String,ListLevelDestination> listLevels;
	/**
	 * listSimpleCode starts at Integer.MIN_VALUE so it can be told apart from a listsimple value
	 * that was actually read; the other three start at 0.
	 */
	private int         templateID, listID, listSimpleCode, listStyleID;
	private ListKeyword currentKeyword;
	private String      listName;
	private ParamError  paramError;

	public ListDestination(ListTableDestination theListTable)
	{
		listTable = theListTable;
		listLevels = new HashMap<String,ListLevelDestination>();
		currentKeyword = ListKeyword.UNKNOWN;
		listSimpleCode = Integer.MIN_VALUE;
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
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s", keyword));
		}
		boolean result = true;

		if(keyword != null) {
			// Cleared before dispatch so an unrecognized keyword also ends listname mode, and
			// later text is not taken as the name.
			currentKeyword = ListKeyword.UNKNOWN;
			if(keyword.equals(ListKeyword.listhybrid.name())) {
				handleListHybridKeyword();
			} else if(keyword.equals(ListKeyword.listlevel.name())) {
				handleListLevelKeyword();
			} else if(keyword.equals(ListKeyword.listname.name())) {
				handleListnameKeyword();
			} else if(keyword.equals(ListKeyword.liststylename.name())) {
				handleListStylenameKeyword();
			} else {
				result = false;
				if(LOG.isDebugEnabled()) {
					LOG.debug(String.format("%s is NOT a handled list keyword", keyword));
				}
			}
		} else {
			result = false;
		}

		return result;
	}

	public boolean handleKeyword(String keyword, int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s; p: %d", keyword, parameter));
		}
		boolean result = true;

		if(keyword != null) {
			// The error is reset for every non-null keyword, so getParamError reflects only the
			// latest parameterized keyword, even an unhandled one.
			resetParamError();
			if(keyword.equals(ListParamKeyword.listid.name())) {
				handleListIDKeyword(parameter);
			} else if(keyword.equals(ListParamKeyword.listsimple.name())) {
				handleListSimpleKeyword(parameter);
			} else if(keyword.equals(ListParamKeyword.liststyleid.name())) {
				handleListStyleIDKeyword(parameter);
			} else if(keyword.equals(ListParamKeyword.listtemplateid.name())) {
				handleListTemplateIDKeyword(parameter);
			} else {
				if(LOG.isDebugEnabled()) {
					LOG.debug(String.format("%s is NOT a handled listtable param keyword", keyword));
				}
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Text is stored only while the last bare keyword was listname; a second text chunk in that
	 * state overwrites the first rather than appending.
	 */
	public void handleText(String text)
	{
		if(text != null && currentKeyword.isListName()) {
			if(LOG.isDebugEnabled()) {
				LOG.debug(String.format("listname: %s", text));
			}
			listName = text;
		}
	}

	/**
	 * The index is the map size before insertion, so levels added in order get 0, 1, 2 and so on;
	 * a level whose key is already present is ignored and consumes no index.
	 */
	protected void addListLevelDestination(ListLevelDestination listLevelDestination)
	{
		if(listLevelDestination != null && ! listLevels.containsKey(listLevelDestination.getKey())) {
			int index = listLevels.size();
			listLevelDestination.setIndex(index);
			listLevels.put(listLevelDestination.getKey(), listLevelDestination);
		}
	}

	protected ListLevelDestination removeListLevelDestination(String key)
	{
		ListLevelDestination result = null;
		if(key != null) {
			result = listLevels.remove(key);
		}
		return result;
	}

	protected void clearListLevels()
	{
		listLevels.clear();
	}

	private void handleListHybridKeyword()
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug("listhybrid");
		}

		currentKeyword = ListKeyword.listhybrid;
	}

	private void handleListLevelKeyword()
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug("listlevel");
		}

		// Sets the current keyword, stores the new level so it takes the next index, then passes
		// it to the reader through setRTFDestination.
		currentKeyword = ListKeyword.listlevel;
		ListLevelDestination listLevelDest = new ListLevelDestination(this);
		addListLevelDestination(listLevelDest);
		listTable.getOwner().setRTFDestination(listLevelDest);
	}

	private void handleListnameKeyword()
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug("listname");
		}

		currentKeyword = ListKeyword.listname;
	}

	private void handleListStylenameKeyword()
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug("liststylename");
		}

		currentKeyword = ListKeyword.liststylename;
	}

	private void handleListIDKeyword(int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listid:%d", parameter));
		}

		// Values -5 through -1 are flagged BogusListID and leave listID, the registration and the
		// levels unchanged; for example -3 is rejected while -6 and 0 are accepted.
		if(parameter >= -5 && parameter <= -1) {
			paramError = ParamError.BogusListID;
		} else {
			listID = parameter;
			// Registration happens each time a valid listid is read.
			if(listTable != null) {
				listTable.addListDestination(this);
			}

			// Propagate the list ID to the levels already read.
			for(ListLevelDestination listLevel : listLevels.values()) {
				if(listLevel != null) {
					listLevel.setListID(parameter);
				}
			}
		}
	}

	private void handleListSimpleKeyword(int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listsimple:%d", parameter));
		}
		listSimpleCode = parameter;
	}

	private void handleListStyleIDKeyword(int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("liststyleid:%d", parameter));
		}
		listStyleID = parameter;
	}

	private void handleListTemplateIDKeyword(int parameter)
	{
		if(LOG.isDebugEnabled()) {
			LOG.debug(String.format("listtemplateid:%d", parameter));
		}
		// Only -1 stores Integer.MIN_VALUE and flags BogusTemplateID; any other value, including
		// other negatives, is stored as it is.
		if(parameter == -1) {
			templateID = Integer.MIN_VALUE;
			paramError = ParamError.BogusTemplateID;
		} else {
			templateID = parameter;
		}
	}

	/**
	 * Forwards the keyword to the reader that owns the list table when both exist, and returns
	 * false whatever the reader does with it.
	 */
	boolean letRTFReaderHandleKeyword(String keyword)
	{
		boolean result = false;

		if(listTable != null && listTable.getOwner() != null) {
			listTable.getOwner().handleKeyword(keyword);
		}
		return result;
	}

	/**
	 * Returns null when there is no list table or owner; otherwise the reader's new document
	 * destination with ignoreListTabs set to true.
	 */
	RTFReader.DocumentDestination createDocumentDestination()
	{
		RTFReader.DocumentDestination docDest = null;
		if(listTable != null && listTable.getOwner() != null) {
			docDest = listTable.getOwner().createDocumentDestination();
			docDest.ignoreListTabs = true;
		}

		return docDest;
	}

	protected ListLevelDestination getListLevelByKey(String key)
	{
		return listLevels.get(key);
	}

	/**
	 * Scans the levels in HashMap order and returns the first whose list ID equals id, or null
	 * when none does.
	 */
	public ListLevelDestination getListLevelByID(int id)
	{
		ListLevelDestination listLevel = null;
		for(ListLevelDestination aListLevel : listLevels.values()) {
			if(aListLevel != null && aListLevel.getListID() == id) {
				listLevel = aListLevel;
				break;
			}
		}
		return listLevel;
	}

	/**
	 * Linear search on the index assigned by addListLevelDestination; returns null when no level
	 * has that index.
	 */
	public ListLevelDestination getListLevelAt(int index)
	{
		ListLevelDestination listLevel = null;
		for(ListLevelDestination aListLevel : listLevels.values()) {
			if(aListLevel.getIndex() == index) {
				listLevel = aListLevel;
				break;
			}
		}
		return listLevel;
	}

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("listID: %d", listID)).
				append(String.format("; listName: %s", listName));
		return sb.toString();
	}

	public int getListID()
	{
		return listID;
	}

	public String getListName()
	{
		return listName;
	}

	public int getListSimpleCode()
	{
		return listSimpleCode;
	}

	public int getTemplateID()
	{
		return templateID;
	}

	public int getListStyleID()
	{
		return listStyleID;
	}

	ListKeyword getCurrentKeyword()
	{
		return currentKeyword;
	}

	ParamError getParamError()
	{
		return paramError;
	}

	void resetParamError()
	{
		paramError = ParamError.NONE;
	}

	protected Map<String,ListLevelDestination> getListLevels()
	{
		return listLevels;
	}

	int getListLevelCount()
	{
		return listLevels.size();
	}

	ListTableDestination getListTable()
	{
		return listTable;
	}

	/**
	 * Delegates to the list table, giving null when there is none.
	 */
	String getCurrentPendingKeyword()
	{
		String pendingKeyword = null;
		if(listTable != null) {
			pendingKeyword = listTable.getCurrentPendingKeyword();
		}
		return pendingKeyword;
	}

	boolean isUnicodePendingKeyword()
	{
		boolean result = false;
		if(listTable != null) {
			result = listTable.isUnicodePendingKeyword();
		}
		return result;
	}

	/**
	 * Returns an empty string rather than null when no list table is attached.
	 */
	String getFontFamily(int fontID)
	{
		String fontFamily = "";
		if(listTable != null) {
			fontFamily = listTable.getFontFamily(fontID);
		}
		return fontFamily;
	}

}
