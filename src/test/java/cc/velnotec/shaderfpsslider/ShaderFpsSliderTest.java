/*
 * Exercises the mod through HostExample. The tests run from the project root, since they read
 * config/ and target/classes. The config file, ShaderFpsConfig's limit and the IrisApi switch are
 * all static and shared by every test.
 */
package cc.velnotec.shaderfpsslider;

import static cc.velnotec.shaderfpsslider.HostExample.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.PageBuilder;
import net.irisshaders.iris.api.v0.IrisApi;

class ShaderFpsSliderTest {
	/**
	 * This relative path matches the stub FabricLoader's config folder, "config", under the
	 * working directory.
	 */
	private final Path file = Path.of("config/shader-fps-slider.properties");

	@Test
	void startReadsOrWritesTheFile() throws Exception {
		// Deleting the file and resetting the limit makes start() write the default, which is
		// expected to appear as 60.
		Files.deleteIfExists(file);
		ShaderFpsConfig.setLimit(ShaderFpsConfig.DEFAULT);
		start();
		assertTrue(Files.readString(file).contains("shaderFramerateLimit=60"));
		// A stored 1000 is expected to load as 260, and the unreadable "fast" is expected to load
		// as 60.
		Files.writeString(file, "shaderFramerateLimit=1000");
		start();
		assertEquals(260, ShaderFpsConfig.getLimit());
		Files.writeString(file, "shaderFramerateLimit=fast");
		start();
		assertEquals(60, ShaderFpsConfig.getLimit());
	}

	@Test
	void sliderSanitizesLabelsAndSaves() throws Exception {
		var slider = slider();
		// Sliding to 5 is expected to store and show 10, -5 to show "off", and 260 to show the max
		// label.
		assertEquals("options.framerate[10]", moveSlider(slider, 5));
		assertTrue(Files.readString(file).contains("shaderFramerateLimit=10"));
		assertEquals("shader-fps-slider.option.off", moveSlider(slider, -5));
		assertEquals("options.framerateLimit.max", moveSlider(slider, 260));
		// An anonymous page is not an OptionPageBuilder, so the handler must return it untouched.
		PageBuilder other = new PageBuilder() {
		};
		assertSame(other, settingsPage(other, new ConfigBuilder()));
	}

	@Test
	void capNeedsShaderPackAndLimit() throws Exception {
		// The cap applies only when a shader pack is in use and the limit is not OFF; each other
		// case gives back 144.
		ShaderFpsConfig.setLimit(120);
		IrisApi.getInstance().setShaderPackInUse(true);
		assertEquals(120, framerateLimit(144));
		ShaderFpsConfig.setLimit(ShaderFpsConfig.OFF);
		assertEquals(144, framerateLimit(144));
		ShaderFpsConfig.setLimit(120);
		IrisApi.getInstance().setShaderPackInUse(false);
		assertEquals(144, framerateLimit(144));
	}

	@Test
	void joinedWhereFabricAndMixinLook() throws Exception {
		// This reads build output, so the test needs a compiled target/classes.
		String mod = Files.readString(Path.of("target/classes/fabric.mod.json"));
		assertTrue(mod.contains("\"cc.velnotec.shaderfpsslider.ShaderFpsSlider\""));
		assertTrue(mod.contains("\"shader-fps-slider.mixins.json\""));
		String mixins = Files.readString(Path.of("target/classes/shader-fps-slider.mixins.json"));
		try (var classes = Files.list(Path.of("target/classes/cc/velnotec/shaderfpsslider/mixin"))) {
			// "X.class" becomes "X\"", so each compiled class in the mixin package, including any
			// nested ones, must be listed by its quoted simple name.
			classes.forEach(c -> assertTrue(mixins.contains('"' + c.getFileName().toString().replace(".class", "\""))));
		}
	}
}
