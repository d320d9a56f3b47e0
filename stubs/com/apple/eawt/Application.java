// Stand-in for macOS's com.apple.eawt.Application, which exists only in Apple's Java on macOS.
// It keeps the listeners, and deliver() plays the part of the Mac that sends a menu event.
package com.apple.eawt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class Application {
	private static final Application APPLICATION = new Application();

	private final List<ApplicationListener> listeners = new CopyOnWriteArrayList<ApplicationListener>();

	public static Application getApplication() {
		return APPLICATION;
	}

	public void addApplicationListener(ApplicationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Delivers one menu event to every listener, for example deliver(ApplicationListener::handleAbout),
	 * and answers whether it was handled.
	 */
	public boolean deliver(BiConsumer<ApplicationListener, ApplicationEvent> handler) {
		ApplicationEvent event = new ApplicationEvent(this);
		for (ApplicationListener listener : listeners) {
			handler.accept(listener, event);
		}
		return event.isHandled();
	}
}
