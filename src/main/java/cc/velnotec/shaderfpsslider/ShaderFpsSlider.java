package cc.velnotec.shaderfpsslider;

import net.fabricmc.api.ClientModInitializer;
import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShaderFpsSlider implements ClientModInitializer {
	public static final String MOD_ID = "shader-fps-slider";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/** Set once the Iris API fails, so the error is logged only once and Iris isn't queried again. */
	private static boolean irisFailed = false;

	@Override
	public void onInitializeClient() {
		ShaderFpsConfig.load();
		LOGGER.info("Shader framerate limit: {}", ShaderFpsConfig.describe(ShaderFpsConfig.getLimit()));
	}

	/**
	 * Chooses the framerate limit to use.
	 *
	 * @param vanillaLimit the limit vanilla would apply
	 * @return the configured limit while a shader pack is active and the limit is not off,
	 *         otherwise the vanilla value
	 */
	public static int apply(int vanillaLimit) {
		int limit = ShaderFpsConfig.getLimit();
		// OFF is checked first so Iris is never queried when limiting is disabled.
		if (limit != ShaderFpsConfig.OFF && isShaderPackInUse()) {
			return limit;
		}
		// Without an active shader pack, or after Iris has failed, vanilla's value passes through
		// unchanged.
		return vanillaLimit;
	}

	private static boolean isShaderPackInUse() {
		if (irisFailed) {
			return false;
		}
		try {
			return IrisApi.getInstance().isShaderPackInUse();
		} catch (Throwable t) {
			irisFailed = true;
			LOGGER.error("Failed to query Iris, shader framerate limit disabled", t);
			return false;
		}
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
