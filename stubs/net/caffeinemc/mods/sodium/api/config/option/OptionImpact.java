package net.caffeinemc.mods.sodium.api.config.option;

/** Stand-in for Sodium's performance impact of an option. */
public enum OptionImpact {
	VARIES
}
