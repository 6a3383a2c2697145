/*
 * Registers the mod's three sound events and its client config when Forge constructs the mod. The
 * sounds are queued in a deferred register and only reach the sound registry once that register is
 * handed the mod event bus.
 */
package net.belririx.altf4;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.belririx.altf4.configuration.ConfigWorkerConfiguration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("altf4_v1")
public class Altf4V1Mod {
	public static final Logger LOGGER = LogManager.getLogger(Altf4V1Mod.class);
	public static final String MODID = "altf4_v1";
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

	public Altf4V1Mod() {
		for (String name : new String[]{"altf4_loud", "altf4_uncomfortable", "altf4_overlay_sound"})
			SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(MODID, name)));
		// This comes after the three register calls because the entries are passed to the registry
		// from this bus.
		SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
		// As a CLIENT config, Forge loads it only on the client side.
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigWorkerConfiguration.SPEC);
	}
}
