package com.drabenor.platform;

/**
 * The application's answers to the macOS application menu. Each method returns whether it
 * handled the event.
 */
public interface QuitAboutPreferences {
	boolean handleAbout();

	boolean handleQuit();

	boolean handlePreferences();
}
