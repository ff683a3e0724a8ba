package com.alrevel.mdasist.backbone.events;

// Holds a single shared instance for the whole application.
public class InstanceHolder {
	private static final com.e.a.b instance;
	
	static {
		// Class initialization runs this once, so every caller of getInstance gets the same
		// object, even across threads.
		instance = new com.e.a.b();
	}
	
	public static com.e.a.b getInstance() {
		return instance;
	}
}
