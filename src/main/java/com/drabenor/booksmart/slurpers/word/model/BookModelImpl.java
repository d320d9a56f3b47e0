/*
 * Holds a book's title, author, an ordered list of sections and named text styles grouped by
 * StyleCategory. The constructors build one empty key-to-style map for each of five categories and
 * an empty section list, so the add and remove methods can assume the containers exist. Styles and
 * sections live in synchronized wrappers, and the list getters return new copies rather than the
 * internal collections.
 */
package com.drabenor.booksmart.slurpers.word.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookModelImpl implements BookModel {
	private String title;
	private String author;
	private Map<StyleCategory, Map<String, TextStyle>> styles;
	private List<BookSection> sections;

	public BookModelImpl() {
		initStylesCollection();
		initSectionsCollection();
	}

	/**
	 * Chains to the no-argument constructor first so the style and section containers exist before
	 * the setters run.
	 */
	public BookModelImpl(String title, String author) {
		this();
		setTitle(title);
		setAuthor(author);
	}

	/**
	 * Seeds DOCUMENT, SECTION, PARAGRAPH, CHARACTER and UNKNOWN with separate empty maps; a
	 * category left out here makes getStylesByCategory return null, and addStyle then silently
	 * drops its styles.
	 */
	private void initStylesCollection() {
		this.styles = Collections
				.synchronizedMap(new HashMap<StyleCategory, Map<String, TextStyle>>());
		Map<String, TextStyle> catStyles = Collections
				.synchronizedMap(new HashMap<String, TextStyle>());
		this.styles.put(StyleCategory.DOCUMENT, catStyles);
		catStyles = Collections
				.synchronizedMap(new HashMap<String, TextStyle>());
		this.styles.put(StyleCategory.SECTION, catStyles);
		catStyles = Collections
				.synchronizedMap(new HashMap<String, TextStyle>());
		this.styles.put(StyleCategory.PARAGRAPH, catStyles);
		catStyles = Collections
				.synchronizedMap(new HashMap<String, TextStyle>());
		this.styles.put(StyleCategory.CHARACTER, catStyles);
		catStyles = Collections
				.synchronizedMap(new HashMap<String, TextStyle>());
		this.styles.put(StyleCategory.UNKNOWN, catStyles);
	}

	private void initSectionsCollection() {
		this.sections = Collections
				.synchronizedList(new ArrayList<BookSection>());
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Null arguments are ignored, and a style whose getKey matches one already in the category
	 * replaces it.
	 */
	public void addStyle(StyleCategory category, TextStyle style) {
		if ((category == null) || (style == null)) {
			return;
		}
		Map<String, TextStyle> catStyles = getStylesByCategory(category);
		if (catStyles != null) {
			catStyles.put(style.getKey(), style);
		}
	}

	public TextStyle removeStyle(StyleCategory category, String textStyleKey) {
		TextStyle removedStyle = null;
		if ((category == null) || (textStyleKey == null)) {
			return removedStyle;
		}
		Map<String, TextStyle> catStyles = getStylesByCategory(category);
		if (catStyles != null) {
			removedStyle = catStyles.remove(textStyleKey);
		}
		return removedStyle;
	}

	public void addSection(BookSection section) {
		if (section != null) {
			this.sections.add(section);
		}
	}

	/**
	 * Does nothing for a null section or an index that Utils.isValidIndex rejects, and reports no
	 * error either way.
	 */
	public void insertSection(BookSection section, int index) {
		if ((section != null) && Utils.isValidIndex(this.sections, index)) {
			this.sections.add(index, section);
		}
	}

	/**
	 * Looks the section up by key, then removes that object from the list; returns null when the
	 * key is null or matches nothing.
	 */
	public BookSection removeSection(String key) {
		BookSection section = null;
		if (key != null) {
			section = Utils.getItemByKey(this.sections, key);
			if (section != null) {
				this.sections.remove(section);
			}
		}
		return section;
	}

	public List<BookSection> getSections() {
		return Collections.synchronizedList(new ArrayList<BookSection>(
				this.sections));
	}

	/**
	 * Returns null, not an empty list, when the category has no map or its map is empty; otherwise
	 * a new list whose order follows the HashMap's values.
	 */
	public List<TextStyle> getStyles(StyleCategory category) {
		List<TextStyle> categoryStyles = null;
		Map<String, TextStyle> categoryStylesMap = this.styles.get(category);
		if (categoryStylesMap != null) {
			Collection<TextStyle> csmValues = categoryStylesMap.values();
			if ((csmValues != null) && !csmValues.isEmpty()) {
				categoryStyles = Collections.synchronizedList(new ArrayList<TextStyle>(csmValues));
			}
		}
		return categoryStyles;
	}

	public int getSectionsCount() {
		return (this.sections != null) ? this.sections.size() : 0;
	}

	Map<String, TextStyle> getStylesByCategory(StyleCategory category) {
		Map<String, TextStyle> categoryStyles = null;
		if (category != null) {
			categoryStyles = this.styles.get(category);
		}
		return categoryStyles;
	}

}
