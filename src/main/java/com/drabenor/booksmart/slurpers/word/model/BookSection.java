/*
 * Holds a section's key, set once at construction and used to find or remove it.
 */
package com.drabenor.booksmart.slurpers.word.model;

public class BookSection {
	private String key;

	public BookSection(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
