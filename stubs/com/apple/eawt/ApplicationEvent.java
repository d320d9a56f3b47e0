// Stand-in for macOS's com.apple.eawt.ApplicationEvent, which exists only in Apple's Java on
// macOS: a menu event that a listener marks handled or not.
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private boolean handled;

	public ApplicationEvent(Object source) {
		super(source);
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	public boolean isHandled() {
		return handled;
	}
}
