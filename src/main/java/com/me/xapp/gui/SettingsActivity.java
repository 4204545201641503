package com.me.xapp.gui;

/**
 * The settings screen the sign-in screen, the self menu and the own details open.
 */
public class SettingsActivity extends AlmaoudSettingsActivity {
}
