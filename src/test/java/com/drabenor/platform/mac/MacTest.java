/*
 * Registers a handler through Mac.initAppleMenuListener and delivers four menu events through the
 * shared Application. It then checks each event's handled flag and the order in which the handler
 * was called.
 */
package com.drabenor.platform.mac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationListener;
import com.drabenor.platform.QuitAboutPreferences;

public class MacTest {
	@Test
	public void aboutPreferencesAndQuitReachTheHandler() {
		final StringBuilder calls = new StringBuilder();
		Mac.initAppleMenuListener(new QuitAboutPreferences() {
			public boolean handleAbout() {
				calls.append("about ");
				return true;
			}

			public boolean handleQuit() {
				calls.append("quit ");
				return false;
			}

			public boolean handlePreferences() {
				calls.append("preferences ");
				return true;
			}
		});
		Application application = Application.getApplication();
		// Each flag follows the matching handler's return value: true for About and Preferences,
		// false for Quit.
		assertTrue(application.deliver(ApplicationListener::handleAbout));
		assertTrue(application.deliver(ApplicationListener::handlePreferences));
		assertFalse(application.deliver(ApplicationListener::handleQuit));
		// Open-file has no method in QuitAboutPreferences, so it stays unhandled and adds nothing
		// to calls.
		assertFalse(application.deliver(ApplicationListener::handleOpenFile));
		assertEquals("about preferences quit ", calls.toString());
	}
}
