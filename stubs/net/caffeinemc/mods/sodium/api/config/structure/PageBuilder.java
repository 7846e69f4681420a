package net.caffeinemc.mods.sodium.api.config.structure;

/** Stand-in for Sodium's page of the Video Settings screen. */
public interface PageBuilder {
}
