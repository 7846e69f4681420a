package net.irisshaders.iris.compat.sodium.config;

import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.PageBuilder;

/** Stand-in for Iris's Sodium settings: its own option page, here empty. */
public class IrisConfig {
	public PageBuilder createSettingsPage(ConfigBuilder builder) {
		return builder.createOptionPage();
	}
}
