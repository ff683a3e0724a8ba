package com.alrevel.mdasist.backbone.events;

public class FlaggedString {
	public String text;
	public boolean required;
	public boolean visible;
	public boolean editable;
	
	/**
	 * Argument order is visible, editable, required, which differs from the field order, so
	 * positional callers must follow the constructor and not the fields.
	 */
	public FlaggedString(String text, boolean visible, boolean editable, boolean required) {
		this.text = text;
		this.required = required;
		this.visible = visible;
		this.editable = editable;
	}
}
