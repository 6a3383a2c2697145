// Stand-in for Direction, a type only.
package net.minecraft.core;

public enum Direction {
}
