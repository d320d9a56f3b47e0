package fix.rtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleConstants;

import org.junit.Test;

import fix.rtf.ListLevelDestination.JustificationType;
import fix.rtf.ListLevelDestination.LevelFollowCode;
import fix.rtf.ListLevelDestination.LevelNumberingType;

public class RTFReaderTest {
	private static final String FONTS = "{\\fonttbl{\\f0\\froman{\\*\\panose 0202}Times New Roman;}"
			+ "{\\f1\\fmodern Courier New;}{\\f2\\fnil Wingdings;}{\\f3\\ftech Symbol;}}";
	private static final String LISTS = "{\\*\\listtable"
			+ "{\\list\\listtemplateid-1\\listsimple1{\\listlevel\\levelnfc23\\levelfollow0"
			+ "{\\leveltext\\'01\\u-3913 ?;}\\f3}\\listid1}"
			+ "{\\list{\\listlevel\\levelnfc0\\levelfollow0{\\leveltext\\'02\\'00.;}}\\listid2}"
			+ "{\\list{\\listlevel\\levelnfc0\\levelfollow1{\\leveltext\\'02\\'00.;}}"
			+ "{\\listlevel\\levelnfc23\\levelfollow2{\\leveltext\\'01o;}\\f1}\\listid3}}"
			+ "{\\*\\listoverridetable{\\listoverride\\listid1\\ls1}{\\listoverride\\listid2\\ls2}"
			+ "{\\listoverride\\listid3\\ls3}}";

	private DefaultStyledDocument document = new DefaultStyledDocument();

	private RTFReader read(String rtf) throws IOException {
		RTFReader reader = new RTFReader(document);
		reader.readFromStream(new ByteArrayInputStream(rtf.getBytes(StandardCharsets.ISO_8859_1)));
		return reader;
	}

	private String text() throws BadLocationException {
		return document.getText(0, document.getLength());
	}

	@Test
	public void readsTheBodyAndNoTextOfTheTablesOrUnknownGroups() throws Exception {
		read("{\\rtf1\\ansi " + FONTS + "{\\colortbl;\\red0\\green0\\blue0;}{\\stylesheet{\\s0 Normal;}}"
				+ "{\\info{\\title T}}{\\*\\generator Gen;}{\\pict\\wmetafile8 0102}\n"
				+ "caf\\'e9\\tab \\u8364 ?uro\\par\r\nNext\\par}");
		assertEquals("caf\u00e9\t\u20acuro\nNext\n", text());
	}

	@Test
	public void readsTheListTableWithItsLevelsInOrder() throws Exception {
		RTFReader reader = read(FONTS + "{\\*\\listtable{\\list\\listtemplateid-1\\listsimple1\\liststyleid7"
				+ "{\\listlevel\\levelnfc23\\leveljc1\\levelfollow1\\levelstartat3\\levelspace20\\levelindent40"
				+ "\\levelnorestart1{\\leveltext\\leveltemplateid11\\'01\\u-3913 ?;}{\\levelnumbers;}"
				+ "\\f3\\li720\\tx720\\jclisttab }"
				+ "{\\listlevel\\levelnfc0\\leveljc2\\levelfollow2\\levelstartat1{\\leveltext\\leveltemplateid12"
				+ "\\'02\\'00.;}{\\levelnumbers\\'01;}}{\\listlevel{\\leveltext\\'02\\'00.;}}"
				+ "{\\listname Mixed;}\\listid5}}");
		ListTableDestination table = (ListTableDestination) reader.parserState.get(ListTableDestination.LIST_TABLE);
		assertEquals(1, table.getListsCount());
		ListDestination list = table.getListByID(5);
		assertTrue(list.getListName().startsWith("Mixed"));
		assertEquals(Integer.MIN_VALUE, list.getTemplateID());
		assertEquals(1, list.getListSimpleCode());
		assertEquals(7, list.getListStyleID());
		assertEquals(3, list.getListLevelCount());

		ListLevelDestination bullet = list.getListLevelAt(0);
		assertEquals(LevelNumberingType.Bullet, bullet.getLevelNumberingType());
		assertEquals(JustificationType.Center, bullet.getLevelJC());
		assertEquals(LevelFollowCode.Space, bullet.getLevelFollowCode());
		assertEquals(3, bullet.getLevelStartAt());
		assertEquals(20, bullet.getLevelSpace());
		assertEquals(40, bullet.getLevelIndent());
		assertTrue(bullet.isLevelNoRestart());
		assertEquals(11, bullet.getLevelTemplateID());
		assertEquals(5, bullet.getListID());
		assertEquals("", bullet.getLevelNumbersText());
		assertEquals("\u2022", bullet.getLevelTextText());
		AttributeSet levelParagraph = bullet.getDocDestination().paragraphAttributes;
		assertEquals(36f, StyleConstants.getLeftIndent(levelParagraph), 0f);
		assertNull(StyleConstants.getTabSet(levelParagraph));

		ListLevelDestination number = list.getListLevelAt(1);
		assertEquals(LevelNumberingType.Arabic, number.getLevelNumberingType());
		assertEquals(JustificationType.Right, number.getLevelJC());
		assertEquals(LevelFollowCode.Nothing, number.getLevelFollowCode());
		assertEquals(12, number.getLevelTemplateID());
		assertEquals("\u0001", number.getLevelNumbersText());
		assertNull(number.getLevelTextText());
		assertNull(list.getListLevelAt(2).getLevelTextText());
	}

	@Test
	public void bulletsInSymbolCourierAndWingdingsBecomeOneBullet() throws Exception {
		RTFReader reader = read(FONTS + "{\\*\\listtable{\\list"
				+ "{\\listlevel\\levelnfc23{\\leveltext\\'01\\u-3913 ?;}\\f3}"
				+ "{\\listlevel\\levelnfc23{\\leveltext\\'01o;}\\f1}"
				+ "{\\listlevel\\levelnfc23{\\leveltext\\'01\\'a7;}\\f2}"
				+ "{\\listlevel\\levelnfc23{\\leveltext\\'01\\u-3913 ?;}\\f0}\\listid1}}");
		ListDestination list = ((ListTableDestination) reader.parserState.get(ListTableDestination.LIST_TABLE))
				.getListByID(1);
		assertEquals("\u2022", list.getListLevelAt(0).getLevelTextText());
		assertEquals("\u2022", list.getListLevelAt(1).getLevelTextText());
		assertEquals("\u2022", list.getListLevelAt(2).getLevelTextText());
		assertEquals("\uf0b7", list.getListLevelAt(3).getLevelTextText());
	}

	@Test
	public void readsTheListOverrideTableByLsNumber() throws Exception {
		RTFReader reader = read("{\\*\\listtable}{\\*\\listoverridetable"
				+ "{\\listoverride\\listid5\\listoverridecount0\\ls1}"
				+ "{\\listoverride\\listid6\\listoverridecount1"
				+ "{\\lfolevel\\listoverridestartat\\listoverrideformat3\\listid9\\ls7}\\ls2}}");
		ListOverrideTableDestination overrides = (ListOverrideTableDestination) reader.parserState
				.get(ListOverrideTableDestination.LIST_OVERRIDE_TABLE);
		assertSame(reader.parserState.get(ListTableDestination.LIST_TABLE), overrides.getListTable());
		assertEquals(5, overrides.getListOverrideByLSID(1).getListID());
		assertEquals(9, overrides.getListOverrideByLSID(1).getListOverrideCount());
		assertEquals(6, overrides.getListOverrideByLSID(2).getListID());
		assertEquals(1, overrides.getListOverrideByLSID(2).getListOverrideCount());
		assertNull(overrides.getListOverrideByLSID(7));

		read("{\\rtf1{\\*\\listoverridetable{\\listoverride\\listid5\\ls1}}\\pard\\ls1 No table\\par}");
		assertTrue(text().startsWith("No table\n"));
	}

	@Test
	public void keepsTheLastListTextWithItsFontAndSize() throws Exception {
		RTFReader reader = read("{\\listtext\\f1\\fs24 1.\\tab}{\\listtext\\f3\\fs20\\ls2 \\'b7\\tab}");
		assertEquals("\u00b7", reader.listText.getText());
		assertEquals(3, reader.listText.getFontID());
		assertEquals(20, reader.listText.getFontSize());
	}

	@Test
	public void listParagraphsBeginWithTheirBulletOrNumber() throws Exception {
		read("{\\rtf1 " + FONTS + LISTS
				+ "{\\listtext\\f3 \\'b7\\tab}\\pard\\ls1\\ilvl0\\fi-360\\li720 First\\par "
				+ "{\\listtext\\f3 \\'b7\\tab}\\pard\\ls1 {Sec}{ond}{\\par }"
				+ "{\\listtext 1.\\tab}\\pard\\ls2 Alpha\\par "
				+ "{\\listtext 2.\\tab}\\pard\\ls2 {Beta}{\\par }}");
		assertEquals("\u2022\tFirst\n\u2022\tSecond\n1.\tAlpha\n2.\tBeta\n", text());
		AttributeSet first = document.getParagraphElement(0).getAttributes();
		assertEquals(-18f, StyleConstants.getFirstLineIndent(first), 0f);
		assertEquals(36f, StyleConstants.getLeftIndent(first), 0f);
	}

	@Test
	public void followCodesListTextForOneParagraphAndUnknownLists() throws Exception {
		read("{\\rtf1 " + FONTS + LISTS
				+ "{\\listtext 1.\\tab}\\pard\\ls3 One\\par Two\\par "
				+ "\\ilvl1 Dash\\par \\ls9 Lost\\par}");
		assertEquals("1. One\n Two\n\u2022Dash\nLost\n", text());
	}

	@Test
	public void groupsEndTheirSettingsAndUnicodeSkipCount() throws Exception {
		read("{\\rtf1 " + FONTS + "\\f1 A{\\f3\\uc2\\tx720\\tx1440 B\\u946 xxC}\\u947 yD\\par"
				+ "\\\\\\{\\}{\\*\\shppict{\\bin3 x}y}}z\\par}");
		assertEquals("AB\u03b2C\u03b3D\n\\{}z\n", text());
		assertEquals("Symbol", StyleConstants.getFontFamily(document.getCharacterElement(1).getAttributes()));
		assertEquals("Courier New", StyleConstants.getFontFamily(document.getCharacterElement(4).getAttributes()));
		assertNull(StyleConstants.getTabSet(document.getParagraphElement(0).getAttributes()));
	}
}
