/*
 * Wraps one string value that is set at construction and read through getValue.
 */
package com.alrevel.mdasist.backbone.events;

public class NamedValue {
	String value;
	
	public NamedValue(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
}
