// Stand-in for the config types.
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		CLIENT
	}
}
