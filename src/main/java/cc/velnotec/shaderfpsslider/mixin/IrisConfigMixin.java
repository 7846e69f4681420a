/*
 * Adds a shader framerate slider to the settings page Iris builds for Sodium by editing the page
 * that createSettingsPage returns. The slider writes through ShaderFpsConfig.setLimit, reads
 * through getLimit, and persists with save as its storage handler.
 */
package cc.velnotec.shaderfpsslider.mixin;

import cc.velnotec.shaderfpsslider.ShaderFpsConfig;
import cc.velnotec.shaderfpsslider.ShaderFpsSlider;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionPageBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.PageBuilder;
import net.irisshaders.iris.compat.sodium.config.IrisConfig;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = IrisConfig.class, remap = false)
public class IrisConfigMixin {
	/**
	 * With require = 0, a missing createSettingsPage target does not fail mixin application; the
	 * slider simply does not appear.
	 */
	@ModifyReturnValue(method = "createSettingsPage", at = @At("RETURN"), require = 0)
	private PageBuilder shader_fps_slider$addLimitOption(PageBuilder page, ConfigBuilder builder) {
		// Option groups can only be added through OptionPageBuilder.
		if (page instanceof OptionPageBuilder optionPage) {
			// The slider runs 0 to 260 in steps of 10. Format shows 0 as off and 260 as unlimited.
			// A value of 120 passes sanitize unchanged and is shown as 120 fps.
			optionPage.addOptionGroup(builder.createOptionGroup()
					.addOption(builder.createIntegerOption(ShaderFpsSlider.id("shader_framerate_limit"))
							.setName(Component.translatable("shader-fps-slider.option.limit"))
							.setTooltip(Component.translatable("shader-fps-slider.option.limit.tooltip"))
							.setImpact(OptionImpact.VARIES)
							.setRange(ShaderFpsConfig.OFF, ShaderFpsConfig.UNLIMITED, ShaderFpsConfig.STEP)
							.setDefaultValue(ShaderFpsConfig.DEFAULT)
							.setValueFormatter(ShaderFpsConfig::format)
							.setBinding(ShaderFpsConfig::setLimit, ShaderFpsConfig::getLimit)
							.setStorageHandler(ShaderFpsConfig::save)));
		} else {
			// Unknown page type: log and return the page unchanged.
			ShaderFpsSlider.LOGGER.warn("Unexpected Iris settings page type {}, slider not added",
					page.getClass().getName());
		}

		// The same page object comes back, so Iris's own options are kept.
		return page;
	}
}
