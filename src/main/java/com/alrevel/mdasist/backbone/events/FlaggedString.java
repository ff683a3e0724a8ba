package com.alrevel.mdasist.backbone.events;

public class FlaggedString {
	public String text;
	public boolean isMedScreenRepeat;
	public boolean isForMed;
	public boolean isMedScreen;
	
	/**
	 * Argument order is isForMed, isMedScreen, isMedScreenRepeat, which differs from the field
	 * order, so positional callers must follow the constructor and not the fields.
	 */
	public FlaggedString(String text, boolean isForMed, boolean isMedScreen, boolean isMedScreenRepeat) {
		this.text = text;
		this.isMedScreenRepeat = isMedScreenRepeat;
		this.isForMed = isForMed;
		this.isMedScreen = isMedScreen;
	}
}
