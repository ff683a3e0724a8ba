/*
 * Mutable boolean holder whose public field callers read and change directly.
 */
package com.alrevel.mdasist.backbone.events;

public class Flag {
	public boolean enabled;

	public Flag(boolean enabled) {
		this.enabled = enabled;
	}
}
