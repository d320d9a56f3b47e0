// Stand-in for macOS's com.apple.eawt.ApplicationListener, which exists only in Apple's Java on
// macOS. It holds just the methods this project implements.
package com.apple.eawt;

import java.util.EventListener;

public interface ApplicationListener extends EventListener {
	void handleAbout(ApplicationEvent e);

	void handleQuit(ApplicationEvent e);

	void handlePreferences(ApplicationEvent e);

	void handleOpenApplication(ApplicationEvent e);

	void handleOpenFile(ApplicationEvent e);

	void handlePrintFile(ApplicationEvent e);

	void handleReOpenApplication(ApplicationEvent e);
}
