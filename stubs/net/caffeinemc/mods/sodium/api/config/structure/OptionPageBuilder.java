/*
 * Keeps added groups in order.
 */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Sodium's page of option groups. */
public class OptionPageBuilder implements PageBuilder {
	public final List<ConfigBuilder.OptionGroupBuilder> groups = new ArrayList<>();

	public OptionPageBuilder addOptionGroup(ConfigBuilder.OptionGroupBuilder group) {
		groups.add(group);
		return this;
	}
}
