package com.alrevel.mdasist.backbone.events;

// Holds a single shared instance for the whole application.
public class InstanceHolder {
	private static final com.squareup.otto.Bus instance;
	
	static {
		// Class initialization runs this once, so every caller of getInstance gets the same
		// object, even across threads.
		instance = new com.squareup.otto.Bus();
	}
	
	public static com.squareup.otto.Bus getInstance() {
		return instance;
	}
}
