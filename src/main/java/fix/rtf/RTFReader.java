package fix.rtf;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import org.apache.log4j.Logger;

/**
 * Reads an RTF stream into a StyledDocument. The list table, list override table and list text
 * groups are read by their destinations, and a list paragraph begins with its list's text.
 */
public class RTFReader {
	private static Logger LOG = Logger.getLogger(RTFReader.class);
	private static final Charset WINDOWS_1252 = Charset.forName("windows-1252");

	/**
	 * The current group's state. "_savedState" holds the enclosing group's state and
	 * "_destination" its destination; both come back when the group ends.
	 */
	public Hashtable<Object, Object> parserState = new Hashtable<Object, Object>();

	/**
	 * Font number to a map holding the font's "fontName".
	 */
	public Map<Integer, Map<String, String>> fontTable = new HashMap<Integer, Map<String, String>>();

	/**
	 * The last list text group that closed with text. It serves the next paragraph only.
	 */
	public ListTextDestination listText;

	private StyledDocument document;
	private AbstractDestination rtfDestination;
	private String pendingKeyword;
	private PushbackInputStream in;
	private ByteArrayOutputStream textRun = new ByteArrayOutputStream();
	private int charactersToSkip;
	private boolean ignorableGroup;
	private int paragraphStart;
	private boolean paragraphBegun;

	public RTFReader(StyledDocument document) {
		this.document = document;
		this.rtfDestination = new DocumentDestination();
	}

	public void readFromStream(InputStream stream) throws IOException {
		in = new PushbackInputStream(new BufferedInputStream(stream));
		int c;
		while ((c = in.read()) != -1) {
			if ((c == '{') || (c == '}')) {
				flushText();
				charactersToSkip = 0;
				if (c == '{') {
					begingroup();
				} else {
					endgroup();
				}
			} else if (c == '\\') {
				readControl();
			} else if ((c != '\r') && (c != '\n')) {
				addText(c);
			}
		}
		flushText();
	}

	private void readControl() throws IOException {
		int c = in.read();
		if (c == '\'') {
			addText(Integer.parseInt("" + (char) in.read() + (char) in.read(), 16));
		} else if ((c == '\\') || (c == '{') || (c == '}')) {
			addText(c);
		} else if (c == '*') {
			ignorableGroup = true;
		} else if (isLetter(c)) {
			StringBuilder keyword = new StringBuilder();
			while (isLetter(c)) {
				keyword.append((char) c);
				c = in.read();
			}
			boolean negative = (c == '-');
			if (negative) {
				c = in.read();
			}
			boolean hasParameter = isDigit(c);
			int parameter = 0;
			while (isDigit(c)) {
				parameter = parameter * 10 + (c - '0');
				c = in.read();
			}
			// The one space that ends a control word is not text.
			if ((c != ' ') && (c != -1)) {
				in.unread(c);
			}
			flushText();
			dispatch(keyword.toString(), hasParameter, negative ? -parameter : parameter);
		}
	}

	private static boolean isLetter(int c) {
		return ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'));
	}

	private static boolean isDigit(int c) {
		return (c >= '0') && (c <= '9');
	}

	private void addText(int b) {
		if (charactersToSkip > 0) {
			charactersToSkip--;
		} else {
			textRun.write(b);
		}
	}

	private void flushText() {
		if (textRun.size() > 0) {
			String text = new String(textRun.toByteArray(), WINDOWS_1252);
			textRun.reset();
			rtfDestination.handleText(text);
		}
	}

	private void dispatch(String keyword, boolean hasParameter, int parameter) throws IOException {
		if (LOG.isDebugEnabled()) {
			LOG.debug(String.format("keyword: %s; hasParameter: %s; p: %d", keyword, hasParameter, parameter));
		}
		boolean ignorable = ignorableGroup;
		ignorableGroup = false;
		boolean handled = true;
		if (hasParameter && keyword.equals("u")) {
			// The char cast keeps the low 16 bits, so a negative N gives N + 65536.
			pendingKeyword = keyword;
			rtfDestination.handleText(String.valueOf((char) parameter));
			pendingKeyword = null;
			Integer uc = (Integer) parserState.get("uc");
			charactersToSkip = (uc != null) ? uc : 1;
		} else if (hasParameter && keyword.equals("uc")) {
			parserState.put("uc", parameter);
		} else if (hasParameter && keyword.equals("bin")) {
			byte[] data = new byte[parameter];
			new DataInputStream(in).readFully(data);
			rtfDestination.handleBinaryBlob(data);
		} else if (hasParameter) {
			handled = rtfDestination.handleKeyword(keyword, parameter) || startDestination(keyword);
		} else {
			handled = handleKeyword(keyword);
		}
		if (!handled && ignorable) {
			setRTFDestination(new SkipDestination());
		}
	}

	/**
	 * Gives the keyword to the current destination and, when that leaves it, starts the reader's
	 * own destination for it.
	 */
	public boolean handleKeyword(String keyword) {
		return rtfDestination.handleKeyword(keyword) || startDestination(keyword);
	}

	private boolean startDestination(String keyword) {
		AbstractDestination destination;
		switch (keyword) {
			case "fonttbl":
				destination = new FontTableDestination();
				break;
			case "listtable":
				destination = new ListTableDestination(this);
				break;
			case "listoverridetable":
				destination = new ListOverrideTableDestination(this);
				break;
			case "listtext":
				destination = new ListTextDestination(this);
				break;
			case "lfolevel":
				destination = new ListOverrideLevelDestination(this);
				break;
			case "colortbl":
			case "stylesheet":
			case "info":
			case "pict":
				destination = new SkipDestination();
				break;
			default:
				return false;
		}
		setRTFDestination(destination);
		return true;
	}

	/**
	 * Saves the state and the destination for the group that starts. The body's destination is
	 * copied, so that settings made inside the group end with it.
	 */
	public void begingroup() {
		Hashtable<Object, Object> state = new Hashtable<Object, Object>(parserState);
		state.put("_savedState", parserState);
		state.put("_destination", rtfDestination);
		parserState = state;
		if (rtfDestination instanceof DocumentDestination) {
			rtfDestination = ((DocumentDestination) rtfDestination).copy();
		}
	}

	/**
	 * Closes a destination that is being left before the enclosing group's state comes back, so
	 * that it can put what it read into "_savedState".
	 */
	@SuppressWarnings("unchecked")
	private void endgroup() {
		Hashtable<Object, Object> savedState = (Hashtable<Object, Object>) parserState.get("_savedState");
		if (savedState != null) {
			AbstractDestination savedDestination = (AbstractDestination) parserState.get("_destination");
			if (rtfDestination != savedDestination) {
				rtfDestination.close();
			}
			parserState = savedState;
			rtfDestination = savedDestination;
		}
	}

	public void setRTFDestination(AbstractDestination destination) {
		rtfDestination = destination;
	}

	public DocumentDestination createDocumentDestination() {
		return new DocumentDestination();
	}

	public String getPendingKeyword() {
		return pendingKeyword;
	}

	public static String stripSemiColon(String text) {
		return text.endsWith(";") ? text.substring(0, text.length() - 1) : text;
	}

	/**
	 * The body's destination: puts text into the document with the current font, indents and tab
	 * stops, and begins a list paragraph with its list's text.
	 */
	public class DocumentDestination extends AbstractDestination {
		/**
		 * Set for a list level's destination, whose tab stops belong to the list.
		 */
		boolean ignoreListTabs;
		MutableAttributeSet characterAttributes = new SimpleAttributeSet();
		MutableAttributeSet paragraphAttributes = new SimpleAttributeSet();

		DocumentDestination copy() {
			DocumentDestination copy = new DocumentDestination();
			copy.ignoreListTabs = ignoreListTabs;
			copy.characterAttributes.addAttributes(characterAttributes);
			copy.paragraphAttributes.addAttributes(paragraphAttributes);
			return copy;
		}

		@Override
		public void begingroup() {
		}

		@Override
		public void endgroup(Dictionary oldState) {
		}

		@Override
		public void close() {
		}

		@Override
		public void handleBinaryBlob(byte[] data) {
		}

		@Override
		public boolean handleKeyword(String keyword) {
			if (keyword.equals("par")) {
				handleText("\n");
				document.setParagraphAttributes(paragraphStart, document.getLength() - paragraphStart,
						paragraphAttributes, true);
				paragraphStart = document.getLength();
				paragraphBegun = false;
			} else if (keyword.equals("tab")) {
				handleText("\t");
			} else if (keyword.equals("pard")) {
				paragraphAttributes = new SimpleAttributeSet();
			} else if (keyword.equals("plain")) {
				characterAttributes = new SimpleAttributeSet();
			} else {
				return false;
			}
			return true;
		}

		@Override
		public boolean handleKeyword(String keyword, int parameter) {
			if (keyword.equals("f") && fontTable.containsKey(parameter)) {
				StyleConstants.setFontFamily(characterAttributes, fontTable.get(parameter).get("fontName"));
			} else if (keyword.equals("fi")) {
				StyleConstants.setFirstLineIndent(paragraphAttributes, parameter / 20f);
			} else if (keyword.equals("li")) {
				StyleConstants.setLeftIndent(paragraphAttributes, parameter / 20f);
			} else if (keyword.equals("tx")) {
				if (!ignoreListTabs) {
					TabSet tabs = StyleConstants.getTabSet(paragraphAttributes);
					int count = (tabs != null) ? tabs.getTabCount() : 0;
					TabStop[] stops = new TabStop[count + 1];
					for (int i = 0; i < count; i++) {
						stops[i] = tabs.getTab(i);
					}
					stops[count] = new TabStop(parameter / 20f);
					StyleConstants.setTabSet(paragraphAttributes, new TabSet(stops));
				}
			} else if (keyword.equals("ls") || keyword.equals("ilvl")) {
				paragraphAttributes.addAttribute(keyword, parameter);
			} else {
				return false;
			}
			return true;
		}

		@Override
		public void handleText(String text) {
			if (!paragraphBegun) {
				paragraphBegun = true;
				text = listParagraphText() + text;
				listText = null;
			}
			try {
				document.insertString(document.getLength(), text, characterAttributes);
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * The level's bullet, or else the list text read before the paragraph, then what the
		 * level's follow code says; "" when the paragraph's list cannot be found.
		 */
		private String listParagraphText() {
			Integer ls = (Integer) paragraphAttributes.getAttribute("ls");
			ListOverrideTableDestination overrides = (ListOverrideTableDestination) parserState
					.get(ListOverrideTableDestination.LIST_OVERRIDE_TABLE);
			if ((ls == null) || (overrides == null)) {
				return "";
			}
			ListOverrideDestination override = overrides.getListOverrideByLSID(ls);
			ListDestination list = ((override != null) && (overrides.getListTable() != null))
					? overrides.getListTable().getListByID(override.getListID()) : null;
			Integer ilvl = (Integer) paragraphAttributes.getAttribute("ilvl");
			ListLevelDestination level = (list != null) ? list.getListLevelAt((ilvl != null) ? ilvl : 0) : null;
			if (level == null) {
				return "";
			}
			String text = level.getLevelTextText();
			if (text == null) {
				text = (listText != null) ? listText.getText() : "";
			}
			ListLevelDestination.LevelFollowCode follow = level.getLevelFollowCode();
			if ((follow != null) && follow.isSpace()) {
				return text + " ";
			}
			return ((follow != null) && follow.isNothing()) ? text : text + "\t";
		}
	}

	/**
	 * Swallows a group that nobody reads: its keywords count as handled and its text is dropped.
	 */
	private static class SkipDestination extends AbstractDestination {
		@Override
		public void begingroup() {
		}

		@Override
		public void endgroup(Dictionary oldState) {
		}

		@Override
		public void close() {
		}

		@Override
		public void handleBinaryBlob(byte[] data) {
		}

		@Override
		public boolean handleKeyword(String keyword) {
			return true;
		}

		@Override
		public boolean handleKeyword(String keyword, int parameter) {
			return true;
		}

		@Override
		public void handleText(String text) {
		}
	}

	/**
	 * Fills fontTable: \fN, then the name up to its ';'. Other keywords are left unhandled, so
	 * that a {\*\panose ...} group inside an entry is skipped.
	 */
	private class FontTableDestination extends SkipDestination {
		private int fontNumber;
		private StringBuilder fontName = new StringBuilder();

		@Override
		public boolean handleKeyword(String keyword) {
			return false;
		}

		@Override
		public boolean handleKeyword(String keyword, int parameter) {
			if (keyword.equals("f")) {
				fontNumber = parameter;
				return true;
			}
			return false;
		}

		@Override
		public void handleText(String text) {
			fontName.append(text);
			if (text.endsWith(";")) {
				Map<String, String> font = new HashMap<String, String>();
				font.put("fontName", stripSemiColon(fontName.toString()));
				fontTable.put(fontNumber, font);
				fontName.setLength(0);
			}
		}
	}
}
