package cc.velnotec.shaderfpsslider;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;

public final class ShaderFpsConfig {
	/** Sentinel stored in the properties file: limiting disabled, use vanilla's Max Framerate. */
	public static final int OFF = 0;

	/** The "unlimited" position on the slider. */
	public static final int UNLIMITED = 260;
	public static final int MIN = 10;
	public static final int STEP = 10;
	public static final int DEFAULT = 60;

	private static final String KEY = "shaderFramerateLimit";

	/** Cached in memory so reading the limit never touches the filesystem. */
	private static volatile int limit = DEFAULT;

	private ShaderFpsConfig() {
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve(ShaderFpsSlider.MOD_ID + ".properties");
	}

	public static int getLimit() {
		return limit;
	}

	public static void setLimit(int value) {
		limit = sanitize(value);
	}

	private static int sanitize(int value) {
		if (value <= 0) {
			return OFF;
		}
		// Clamps any positive value into 10..260, e.g. 5 becomes 10 and 999 becomes 260; zero and
		// negatives collapse to OFF rather than MIN.
		return Math.min(UNLIMITED, Math.max(MIN, value));
	}

	public static void load() {
		Path path = path();
		if (!Files.exists(path)) {
			// Persist the defaults so users can discover and edit the file.
			save();
			return;
		}

		Properties props = new Properties();
		try (Reader reader = Files.newBufferedReader(path)) {
			props.load(reader);
			// A missing key falls back to DEFAULT, and the parsed value is sanitized, so a
			// hand-edited 1000 is read as 260 (unlimited).
			limit = sanitize(Integer.parseInt(props.getProperty(KEY, String.valueOf(DEFAULT)).trim()));
		} catch (IOException | NumberFormatException e) {
			ShaderFpsSlider.LOGGER.warn("Could not read {}, using defaults", path, e);
			// Any unreadable file or non-numeric value resets to DEFAULT, not OFF, and the bad
			// file is left on disk untouched.
			limit = DEFAULT;
		}
	}

	public static void save() {
		Path path = path();
		Properties props = new Properties();
		props.setProperty(KEY, String.valueOf(limit));

		try {
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path)) {
				props.store(writer,
						"Max framerate while an Iris shader pack is active. 0 = off (use normal Max Framerate), 10-250, 260 = unlimited");
			}
		} catch (IOException e) {
			// Failures are only logged; the in-memory limit stays as set, so the game keeps the
			// new value until restart.
			ShaderFpsSlider.LOGGER.error("Could not save {}", path, e);
		}
	}

	/** Slider label showing the current value. */
	public static Component format(int value) {
		if (value <= 0) {
			return Component.translatable("shader-fps-slider.option.off");
		}
		if (value >= UNLIMITED) {
			return Component.translatable("options.framerateLimit.max");
		}
		return Component.translatable("options.framerate", value);
	}

	/** One-line description for the startup log. */
	public static String describe(int value) {
		// Uses the same thresholds as format so the log and the slider label agree on off and
		// unlimited.
		return value <= 0 ? "off" : value >= UNLIMITED ? "unlimited" : value + " fps";
	}
}
