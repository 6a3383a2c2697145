/*
 * Holds the mod's state in two places. Static fields are shared by every player and survive from
 * one world load to the next; they hold the config copies, the countdown and its bounds, the
 * selection and the overlay image index and count. A PlayerVariables capability, attached to each
 * Player by onAttachCapabilities, holds per-player overlay state. Code reaches that per-player
 * state by asking an entity for the PLAYER_VARIABLES key.
 */
package net.belririx.altf4.network;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Altf4V1ModVariables {
	/**
	 * Because this is static, a value left by one world or test carries into the next, so the test
	 * resets it before each case.
	 */
	public static boolean altf4_working_in_world;
	public static boolean altf4_debug;
	/**
	 * Main.main prints the overlay line only while this equals "image"; it starts as "none".
	 */
	public static String selection = "none";
	public static double overlay_timer;
	public static double overlay_timer_minimum_wait;
	public static double overlay_timer_maximum_wait;
	public static double rng_loud;
	public static double rng_overlay;
	public static double rng_uncomf;
	/**
	 * These are the bounds for the per-player overlay_active_timer; the test sets both to 2 to fix
	 * its value.
	 */
	public static double overlay_active_timer_minimum_wait = 20;
	public static double overlay_active_timer_maximum_wait = 60;
	public static double overlay_current_image;
	public static double total_image_count = 4;
	/**
	 * getCapability compares keys by reference, so lookups must pass this exact instance.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get a PlayerVariables instance; other entities get nothing from here.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation("altf4_v1", "player_variables"), new PlayerVariables());
	}

	public static class PlayerVariables implements ICapabilityProvider {
		public double overlay_active_timer;
		public boolean overlay_working;
		public boolean _syncDirty;

		/**
		 * Returns this object only for the PLAYER_VARIABLES key and gives empty for any other key;
		 * the side is ignored.
		 */
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			return capability == PLAYER_VARIABLES ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}
}
