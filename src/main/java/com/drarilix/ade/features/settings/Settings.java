package com.drarilix.ade.features.settings;

/**
 * The settings screen's own state; SettingsViewModel creates one and keeps it.
 */
public final class Settings {
}
