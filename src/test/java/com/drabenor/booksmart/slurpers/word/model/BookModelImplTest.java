/*
 * Checks BookModelImpl's title and author, its styles kept per category, and its ordered sections,
 * including how each treats nulls, duplicate keys and out-of-range indexes.
 */
package com.drabenor.booksmart.slurpers.word.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BookModelImplTest {
	@Test
	public void keepsTitleAndAuthor() {
		BookModel book = new BookModelImpl("Title", "Author");
		assertEquals("Title", book.getTitle());
		assertEquals("Author", book.getAuthor());
		book.setTitle("Other");
		book.setAuthor("Someone");
		assertEquals("Other", book.getTitle());
		assertEquals("Someone", book.getAuthor());
	}

	@Test
	public void keepsStylesByCategory() {
		BookModel book = new BookModelImpl();
		TextStyle second = new TextStyle("Body");
		book.addStyle(StyleCategory.PARAGRAPH, new TextStyle("Body"));
		book.addStyle(StyleCategory.PARAGRAPH, second);
		book.addStyle(StyleCategory.CHARACTER, new TextStyle("Emphasis"));
		// A null category and a null style are both expected to be dropped, so neither null nor
		// SECTION gets a list.
		book.addStyle(null, new TextStyle("Lost"));
		book.addStyle(StyleCategory.SECTION, null);
		// Two styles keyed "Body" are expected to leave only the later one.
		assertEquals(Arrays.asList(second), book.getStyles(StyleCategory.PARAGRAPH));
		assertNull(book.getStyles(StyleCategory.SECTION));
		assertNull(book.getStyles(null));
		assertSame(second, book.removeStyle(StyleCategory.PARAGRAPH, "Body"));
		// Removing a category's last style makes getStyles return null rather than an empty list.
		assertNull(book.getStyles(StyleCategory.PARAGRAPH));
		assertEquals(1, book.getStyles(StyleCategory.CHARACTER).size());
	}

	@Test
	public void keepsOrderedSections() {
		BookModel book = new BookModelImpl();
		BookSection one = new BookSection("one");
		BookSection two = new BookSection("two");
		BookSection three = new BookSection("three");
		book.addSection(one);
		book.addSection(three);
		book.insertSection(two, 1);
		// After the insert above, the size is 3, so index 3 is one past the end and -1 is
		// negative. Both inserts are expected to be ignored, leaving three sections.
		book.insertSection(new BookSection("end"), 3);
		book.insertSection(new BookSection("before"), -1);
		List<BookSection> sections = book.getSections();
		assertEquals(Arrays.asList(one, two, three), sections);
		// The count stays at 3 after the returned list is cleared, so getSections is expected to
		// return a copy.
		sections.clear();
		assertEquals(3, book.getSectionsCount());
		assertSame(two, book.removeSection("two"));
		// A second removal of the same key finds nothing and returns null.
		assertNull(book.removeSection("two"));
		assertEquals(Arrays.asList(one, three), book.getSections());
	}
}
