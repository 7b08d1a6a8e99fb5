// Stand-in for Minecraft's Packet: a block entity's update.
package net.minecraft;
public record class_2596<T>(class_2487 nbt) {}
