// Stand-in for Forge's config: reads no file, so a value is its default until set.
package net.minecraftforge.common;

public class ForgeConfigSpec {
	public static class Builder {
		/**
		 * The path is ignored, and no file is read.
		 */
		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return new ConfigValue<>(defaultValue);
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T> {
		private T value;

		private ConfigValue(T value) {
			this.value = value;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}
