// Stand-in for level events.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
	public static class Load extends LevelEvent {
		private final LevelAccessor level;

		public Load(LevelAccessor level) {
			this.level = level;
		}

		public LevelAccessor getLevel() {
			return level;
		}
	}
}
