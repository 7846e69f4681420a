package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's framerate limit tracker: gives the Max Framerate it was given. */
public record FramerateLimitTracker(int maxFramerate) {
	public int getFramerateLimit() {
		// This always returns the given value, unlike Minecraft's tracker, which lowers it when
		// the game is idle.
		return maxFramerate;
	}
}
