/*
 * Drives a countdown of randomly timed events from player ticks, doing nothing until the
 * world-load procedure has set altf4_working_in_world. The countdown and the chosen event live in
 * static fields of Altf4V1ModVariables, so they are shared by every entity passed in. How long a
 * shown overlay lasts is kept per entity in its PLAYER_VARIABLES capability, which is marked for
 * sync after each change. At a countdown of 5 an event is rolled. Once the countdown drops below
 * 1, the chosen event plays a sound or shows an image, and the countdown is drawn again from the
 * configured bounds.
 */
package net.belririx.altf4.procedures;

import javax.annotation.Nullable;

import net.belririx.altf4.network.Altf4V1ModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GenericImageOverlayDisplayProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Only the END phase is handled, so each player tick counts once; the boolean result
			// is ignored here.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Public entry without an event; it returns true only while an image overlay is still counting
	 * down, and false in every other case.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		return execute(null, world, x, y, z, entity);
	}

	private static boolean execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return false;
		}
		if (!Altf4V1ModVariables.altf4_working_in_world) {
			return false;
		}
		// All timer work runs only when world.m_5776_() is true; otherwise the call goes straight
		// to returning false.
		if (world.m_5776_()) {
			// Shortly before the timer runs out, roll which event (if any) will fire
			if (Altf4V1ModVariables.overlay_timer == 5) {
				Altf4V1ModVariables.selection = "none";
				// A roll wins when m_216271_ over 1 and its setting returns the setting itself,
				// and the none check keeps the first winner: if loud wins, image and uncomf are
				// skipped even when their draws also match.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Altf4V1ModVariables.rng_loud) == Altf4V1ModVariables.rng_loud && Altf4V1ModVariables.selection.equals("none")) {
					Altf4V1ModVariables.selection = "loud";
				}
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Altf4V1ModVariables.rng_overlay) == Altf4V1ModVariables.rng_overlay && Altf4V1ModVariables.selection.equals("none")) {
					Altf4V1ModVariables.selection = "image";
				}
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Altf4V1ModVariables.rng_uncomf) == Altf4V1ModVariables.rng_uncomf && Altf4V1ModVariables.selection.equals("none")) {
					Altf4V1ModVariables.selection = "uncomf";
				}
			}
			// Trace: the roll happens on the call that sees 5, the decrement at the end then takes
			// the countdown through 4, 3, 2 and 1 to 0, and the next call reaches these branches.
			if (Altf4V1ModVariables.selection.equals("uncomf") && Altf4V1ModVariables.overlay_timer < 1) {
				Altf4V1ModVariables.selection = "none";
				// Resetting selection and redrawing the wait means the sound plays once per cycle
				// rather than on every later tick.
				Altf4V1ModVariables.overlay_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) Altf4V1ModVariables.overlay_timer_minimum_wait, (int) Altf4V1ModVariables.overlay_timer_maximum_wait);

				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1:altf4_uncomfortable")),
								SoundSource.PLAYERS, 1f, 1f);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1:altf4_uncomfortable")), SoundSource.PLAYERS, 1f, 1f,
								false);
					}
				}
			}
			if (Altf4V1ModVariables.selection.equals("loud") && Altf4V1ModVariables.overlay_timer < 1) {
				Altf4V1ModVariables.selection = "none";
				Altf4V1ModVariables.overlay_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) Altf4V1ModVariables.overlay_timer_minimum_wait, (int) Altf4V1ModVariables.overlay_timer_maximum_wait);

				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1:altf4_loud")), SoundSource.PLAYERS, 1f, 1f);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1:altf4_loud")), SoundSource.PLAYERS, 1f, 1f, false);
					}
				}
			}
			if (Altf4V1ModVariables.selection.equals("image") && Altf4V1ModVariables.overlay_timer < 1) {
				// While the overlay is active, count its timer down and keep reporting it as shown
				if (entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).orElseGet(Altf4V1ModVariables.PlayerVariables::new).overlay_active_timer != 0) {
					entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.overlay_active_timer = entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).orElseGet(Altf4V1ModVariables.PlayerVariables::new).overlay_active_timer - 1;
						capability.markSyncDirty();
					});
					// When this decrement reaches 0 the overlay ends: selection and countdown are
					// reset, and false is returned, which skips the final decrement.
					if (entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).orElseGet(Altf4V1ModVariables.PlayerVariables::new).overlay_active_timer == 0) {
						Altf4V1ModVariables.selection = "none";
						Altf4V1ModVariables.overlay_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) Altf4V1ModVariables.overlay_timer_minimum_wait, (int) Altf4V1ModVariables.overlay_timer_maximum_wait);
						return false;
					}
					// Returning early leaves overlay_timer at 0 and selection at image, so the
					// next call comes back into this branch and keeps counting down.
					return true;
				}
				// Reached when overlay_active_timer is 0, on the first call of a new overlay: a
				// fresh duration is drawn and overlay_working is set, so the check below plays the
				// overlay sound once and clears the flag.
				entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.overlay_active_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) Altf4V1ModVariables.overlay_active_timer_minimum_wait, (int) Altf4V1ModVariables.overlay_active_timer_maximum_wait);
					capability.overlay_working = true;
					capability.markSyncDirty();
				});
				if (entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).orElseGet(Altf4V1ModVariables.PlayerVariables::new).overlay_working) {
					entity.getCapability(Altf4V1ModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.overlay_working = false;
						capability.markSyncDirty();
					});

					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1:altf4_overlay_sound")), SoundSource.PLAYERS,
									1f, 1f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1:altf4_overlay_sound")), SoundSource.PLAYERS, 1f, 1f, false);
						}
					}
				}

				// Drawn inclusive of both ends, so the index ranges from 0 to total_image_count - 1.
				Altf4V1ModVariables.overlay_current_image = Mth.m_216271_(RandomSource.m_216327_(), 0, (int) Altf4V1ModVariables.total_image_count - 1);
			}
			// No event was rolled at 5, so the wait simply starts again.
			if (Altf4V1ModVariables.selection.equals("none") && Altf4V1ModVariables.overlay_timer < 1) {
				Altf4V1ModVariables.selection = "none";
				Altf4V1ModVariables.overlay_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) Altf4V1ModVariables.overlay_timer_minimum_wait, (int) Altf4V1ModVariables.overlay_timer_maximum_wait);
			}
			// Decrementing only from 1 or more keeps the countdown from dropping below 0.
			if (Altf4V1ModVariables.overlay_timer >= 1) {
				Altf4V1ModVariables.overlay_timer = Altf4V1ModVariables.overlay_timer - 1;
			}
		}
		return false;
	}
}
