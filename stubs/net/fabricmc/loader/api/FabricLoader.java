package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: the config folder is config/ under the working directory. */
public interface FabricLoader {
	static FabricLoader getInstance() {
		return () -> Path.of("config");
	}

	Path getConfigDir();
}
