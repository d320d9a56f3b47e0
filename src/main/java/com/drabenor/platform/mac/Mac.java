/*
 * Registers a listener with the Apple application object that forwards the About, Quit and
 * Preferences menu events to a QuitAboutPreferences instance. Each of those three handlers marks
 * the event handled exactly when the matching callback returns true, while the open, print and
 * reopen handlers leave the event untouched.
 */
package com.drabenor.platform.mac;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;
import com.drabenor.platform.QuitAboutPreferences;

/**
 * this class exists to hide references to the non-standard Apple classes
 */

public class Mac {
	
	public static void initAppleMenuListener(final QuitAboutPreferences qap) {
		Application.getApplication().addApplicationListener(
				new ApplicationListener() {
					public void handleAbout(ApplicationEvent e) {
						e.setHandled(qap.handleAbout());
					}
					
					public void handleQuit(ApplicationEvent e) {
						e.setHandled(qap.handleQuit());
					}
					
					public void handlePreferences(ApplicationEvent e) {
						e.setHandled(qap.handlePreferences());
					}
					
					public void handleOpenApplication(ApplicationEvent e) {
					/* Not respond */
					}
					
					public void handleOpenFile(ApplicationEvent e) {
					/* Not respond */
					}
					
					public void handlePrintFile(ApplicationEvent e) {
					/* Not respond */
					}
					
					public void handleReOpenApplication(ApplicationEvent e) {
					/* Not respond */
					}
				});
	}

}
