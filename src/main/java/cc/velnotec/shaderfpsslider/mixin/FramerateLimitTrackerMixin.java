package cc.velnotec.shaderfpsslider.mixin;

import cc.velnotec.shaderfpsslider.ShaderFpsSlider;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mojang.blaze3d.platform.FramerateLimitTracker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(FramerateLimitTracker.class)
public class FramerateLimitTrackerMixin {
	/** Caps the game's framerate at the configured limit while a shader pack is in use. */
	@ModifyReturnValue(method = "getFramerateLimit", at = @At("RETURN"))
	private int shader_fps_slider$applyLimit(int original) {
		// Every caller of getFramerateLimit sees this result, so the original value must come back
		// unchanged whenever no cap applies.
		return ShaderFpsSlider.apply(original);
	}
}
