package com.drabenor.booksmart.slurpers.word.model;

import java.util.List;

public class Utils {
	/**
	 * True when list holds an element at index; false for a null list.
	 */
	public static boolean isValidIndex(List<?> list, int index) {
		return (list != null) && (index >= 0) && (index < list.size());
	}

	public static BookSection getItemByKey(List<BookSection> sections, String key) {
		for (BookSection section : sections) {
			if (key.equals(section.getKey())) {
				return section;
			}
		}
		return null;
	}
}
