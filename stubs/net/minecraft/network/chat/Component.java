package net.minecraft.network.chat;

import java.util.Arrays;

/** Stand-in for Minecraft's text component: shows a translation key and its arguments, untranslated. */
public record Component(String text) {
	public static Component translatable(String key, Object... args) {
		return new Component(args.length == 0 ? key : key + Arrays.toString(args));
	}

	@Override
	public String toString() {
		return text;
	}
}
