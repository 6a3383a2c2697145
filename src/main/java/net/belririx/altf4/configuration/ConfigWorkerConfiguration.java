/*
 * Defines the client config values on one shared builder and then builds the spec from them. There
 * are three roll values (default 20), the minimum and maximum countdown (100 and 200) and a debug
 * flag; the tests expect these to be copied into static variables when a client world loads.
 */
package net.belririx.altf4.configuration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ConfigWorkerConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ConfigValue<Double> CONFIG_ETLOUD = BUILDER.define("config_etloud", 20.0);
	public static final ConfigValue<Double> CONFIG_ETOVERLAY = BUILDER.define("config_etoverlay", 20.0);
	public static final ConfigValue<Double> CONFIG_ETUNCOMF = BUILDER.define("config_etuncomf", 20.0);
	public static final ConfigValue<Double> CONFIG_MINT = BUILDER.define("config_mint", 100.0);
	public static final ConfigValue<Double> CONFIG_MAXT = BUILDER.define("config_maxt", 200.0);
	public static final ConfigValue<Boolean> CONFIG_DEBUG = BUILDER.define("config_debug", false);
	/**
	 * This must stay the last field, because a value defined on the builder after build() would
	 * not be part of SPEC.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
