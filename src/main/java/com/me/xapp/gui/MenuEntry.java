/*
 * Holds a menu item's id, label and icon, set once through a constructor and read back by getters;
 * the no-argument form gives id -1 and a null label and icon.
 */
package com.me.xapp.gui;

import android.graphics.drawable.Drawable;

public final class MenuEntry {

	private String label;
	private Drawable icon;
	private int id = -1;
	/**
	 * No constructor assigns this, so isEnabled returns false for every entry.
	 */
	private boolean enabled;
	
	public MenuEntry(int id, String theLabel, Drawable theIcon) {
		super();
		
		this.label = theLabel;
		this.icon = theIcon;
		this.id = id;
	}
	
	public MenuEntry() {
		this(-1, null, null);
	}
	
	

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}
	/**
	 * @return the icon
	 */
	public Drawable getIcon() {
		return icon;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	
}
