/*
 * Holds a style's key, set once at construction; removing a style by key matches on it.
 */
package com.drabenor.booksmart.slurpers.word.model;

public class TextStyle {
	private String key;

	public TextStyle(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
