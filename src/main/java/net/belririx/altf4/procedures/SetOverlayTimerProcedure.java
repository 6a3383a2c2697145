/*
 * Copies the mod's configuration into the shared Altf4V1ModVariables fields whenever a level loads
 * with m_5776_() true: the three event odds, the wait bounds and the debug flag. On the first such
 * load it also seeds overlay_timer and sets altf4_working_in_world, which the tick procedure needs
 * before it does anything.
 */
package net.belririx.altf4.procedures;

import javax.annotation.Nullable;

import net.belririx.altf4.Altf4V1Mod;
import net.belririx.altf4.configuration.ConfigWorkerConfiguration;
import net.belririx.altf4.network.Altf4V1ModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetOverlayTimerProcedure {
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Settings are read again on every such load, so changed odds or bounds apply without
		// restarting a running countdown.
		if (world.m_5776_()) {
			Altf4V1ModVariables.rng_loud = ConfigWorkerConfiguration.CONFIG_ETLOUD.get();
			Altf4V1ModVariables.rng_overlay = ConfigWorkerConfiguration.CONFIG_ETOVERLAY.get();
			Altf4V1ModVariables.rng_uncomf = ConfigWorkerConfiguration.CONFIG_ETUNCOMF.get();
			Altf4V1ModVariables.overlay_timer_minimum_wait = ConfigWorkerConfiguration.CONFIG_MINT.get();
			Altf4V1ModVariables.overlay_timer_maximum_wait = ConfigWorkerConfiguration.CONFIG_MAXT.get();
			Altf4V1ModVariables.altf4_debug = ConfigWorkerConfiguration.CONFIG_DEBUG.get();
			// Only start the timer once per session
			if (!Altf4V1ModVariables.altf4_working_in_world) {
				// Relies on the bounds loaded just above, so those reads must come first.
				Altf4V1ModVariables.overlay_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) Altf4V1ModVariables.overlay_timer_minimum_wait, (int) Altf4V1ModVariables.overlay_timer_maximum_wait);
				if (Altf4V1ModVariables.altf4_debug) {
					Altf4V1Mod.LOGGER.info("Starting world with initial timer value: " + Altf4V1ModVariables.overlay_timer);
				}
				// Once this is set, GenericImageOverlayDisplayProcedureProcedure starts counting
				// down on player ticks.
				Altf4V1ModVariables.altf4_working_in_world = true;
			}
		}
	}
}
