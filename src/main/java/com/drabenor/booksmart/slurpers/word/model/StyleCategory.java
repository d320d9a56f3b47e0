/*
 * Names the kinds of text style that a book model groups its styles under.
 */
package com.drabenor.booksmart.slurpers.word.model;

public enum StyleCategory {
	DOCUMENT, SECTION, PARAGRAPH, CHARACTER, UNKNOWN
}
