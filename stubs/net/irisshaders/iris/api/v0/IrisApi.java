package net.irisshaders.iris.api.v0;

/** Stand-in for Iris's API: "shader pack in use" is a switch that a run or a test turns. */
public final class IrisApi {
	private static final IrisApi INSTANCE = new IrisApi();
	private boolean shaderPackInUse;

	public static IrisApi getInstance() {
		return INSTANCE;
	}

	public boolean isShaderPackInUse() {
		return shaderPackInUse;
	}

	/**
	 * Iris's API has no such setter; there, the state follows the loaded pack.
	 */
	public void setShaderPackInUse(boolean shaderPackInUse) {
		this.shaderPackInUse = shaderPackInUse;
	}
}
