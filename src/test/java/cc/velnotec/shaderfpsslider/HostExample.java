/*
 * Drives the mod the way Fabric, Mixin, Sodium, the user and the game would, with no launcher
 * involved. start() runs the entrypoint. slider() builds Iris's stub page and passes it through
 * the mixin's settings handler. Then it pulls out the option that the handler added. moveSlider()
 * and framerateLimit() act on that option and on the framerate hook. All of these share two pieces
 * of static state: the IrisApi "shader pack in use" switch and whatever limit the slider stored.
 */
package cc.velnotec.shaderfpsslider;

import java.lang.reflect.Method;

import cc.velnotec.shaderfpsslider.mixin.FramerateLimitTrackerMixin;
import cc.velnotec.shaderfpsslider.mixin.IrisConfigMixin;

import com.mojang.blaze3d.platform.FramerateLimitTracker;

import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder.IntegerOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionPageBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.PageBuilder;
import net.irisshaders.iris.api.v0.IrisApi;
import net.irisshaders.iris.compat.sodium.config.IrisConfig;

/** Does the host's part; the arguments are slider values. */
public final class HostExample {
	/** Fabric: calls the client entrypoint. */
	static void start() {
		new ShaderFpsSlider().onInitializeClient();
	}

	/** Mixin: hands Iris's page to IrisConfigMixin's handler. */
	static PageBuilder settingsPage(PageBuilder page, ConfigBuilder builder) throws Exception {
		// The handler is private, so it is looked up by name and parameter types and called on a
		// plain IrisConfigMixin instance, just as the injected call would receive Iris's page and
		// builder.
		Method handler = IrisConfigMixin.class.getDeclaredMethod("shader_fps_slider$addLimitOption",
				PageBuilder.class, ConfigBuilder.class);
		// Without this, invoke throws IllegalAccessException because the handler is private.
		handler.setAccessible(true);
		return (PageBuilder) handler.invoke(new IrisConfigMixin(), page, builder);
	}

	/** Sodium: takes the slider from Iris's page. */
	static IntegerOptionBuilder slider() throws Exception {
		ConfigBuilder builder = new ConfigBuilder();
		PageBuilder page = settingsPage(new IrisConfig().createSettingsPage(builder), builder);
		// The stub Iris page starts empty, so group 0, option 0 is the first option the handler
		// adds. If the handler adds none, or returns a page that is not an OptionPageBuilder, this
		// throws.
		return ((OptionPageBuilder) page).groups.get(0).options.get(0);
	}

	/** The user: moves and stores the slider; gives its label. */
	static String moveSlider(IntegerOptionBuilder slider, int value) {
		// The value is bound first and saved second, which is the order the test relies on when it
		// reads the file right after a move.
		slider.setter.accept(value);
		slider.storageHandler.run();
		// The label formats the value read back through the getter, not the raw input. That is why
		// a slider value of 5 comes out as "options.framerate[10]" in the test.
		return slider.valueFormatter.apply(slider.getter.get()).toString();
	}

	/** The game: its framerate limit, through FramerateLimitTrackerMixin. */
	static int framerateLimit(int maxFramerate) throws Exception {
		Method handler = FramerateLimitTrackerMixin.class.getDeclaredMethod("shader_fps_slider$applyLimit", int.class);
		handler.setAccessible(true);
		// The stub tracker returns maxFramerate unchanged, so the hook gets, for example, 144 as
		// the original limit.
		return (int) handler.invoke(new FramerateLimitTrackerMixin(),
				new FramerateLimitTracker(maxFramerate).getFramerateLimit());
	}

	public static void main(String[] args) throws Exception {
		start();
		IntegerOptionBuilder slider = slider();
		// With no arguments, four sample values are tried. A non-numeric argument makes
		// Integer.parseInt throw NumberFormatException.
		for (String arg : args.length > 0 ? args : new String[] {"0", "5", "120", "300"}) {
			System.out.println("slider " + arg + ": " + moveSlider(slider, Integer.parseInt(arg)));
			for (boolean inUse : new boolean[] {false, true}) {
				// IrisApi is a singleton, so this switch stays set for any later call in the same
				// JVM.
				IrisApi.getInstance().setShaderPackInUse(inUse);
				System.out.println("  shader pack " + inUse + ": " + framerateLimit(144));
			}
		}
	}
}
