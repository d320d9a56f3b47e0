/*
 * Declares a book's title and author, its text styles grouped by StyleCategory and removed by key,
 * and an ordered list of sections that can be appended, inserted at an index or removed by key.
 */
package com.drabenor.booksmart.slurpers.word.model;

import java.util.List;

public interface BookModel {
	String getTitle();

	void setTitle(String title);

	String getAuthor();

	void setAuthor(String author);

	void addStyle(StyleCategory category, TextStyle style);

	TextStyle removeStyle(StyleCategory category, String textStyleKey);

	List<TextStyle> getStyles(StyleCategory category);

	void addSection(BookSection section);

	void insertSection(BookSection section, int index);

	BookSection removeSection(String key);

	List<BookSection> getSections();

	int getSectionsCount();
}
