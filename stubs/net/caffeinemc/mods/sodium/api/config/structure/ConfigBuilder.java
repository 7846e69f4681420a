/*
 * Keeps only an option's formatter, binding and storage handler, and collects options per group.
 * createIntegerOption, setName, setTooltip, setImpact, setRange and setDefaultValue ignore their
 * arguments here.
 */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Stand-in for Sodium's config builder: an option keeps what the screen uses to move it. */
public class ConfigBuilder {
	public OptionPageBuilder createOptionPage() {
		return new OptionPageBuilder();
	}

	public OptionGroupBuilder createOptionGroup() {
		return new OptionGroupBuilder();
	}

	public IntegerOptionBuilder createIntegerOption(Identifier id) {
		return new IntegerOptionBuilder();
	}

	public static class OptionGroupBuilder {
		public final List<IntegerOptionBuilder> options = new ArrayList<>();

		public OptionGroupBuilder addOption(IntegerOptionBuilder option) {
			options.add(option);
			return this;
		}
	}

	public static class IntegerOptionBuilder {
		public Function<Integer, Component> valueFormatter;
		public Consumer<Integer> setter;
		public Supplier<Integer> getter;
		public Runnable storageHandler;

		public IntegerOptionBuilder setName(Component name) {
			return this;
		}

		public IntegerOptionBuilder setTooltip(Component tooltip) {
			return this;
		}

		public IntegerOptionBuilder setImpact(OptionImpact impact) {
			return this;
		}

		public IntegerOptionBuilder setRange(int min, int max, int step) {
			return this;
		}

		public IntegerOptionBuilder setDefaultValue(int value) {
			return this;
		}

		public IntegerOptionBuilder setValueFormatter(Function<Integer, Component> valueFormatter) {
			this.valueFormatter = valueFormatter;
			return this;
		}

		public IntegerOptionBuilder setBinding(Consumer<Integer> setter, Supplier<Integer> getter) {
			this.setter = setter;
			this.getter = getter;
			return this;
		}

		public IntegerOptionBuilder setStorageHandler(Runnable storageHandler) {
			this.storageHandler = storageHandler;
			return this;
		}
	}
}
