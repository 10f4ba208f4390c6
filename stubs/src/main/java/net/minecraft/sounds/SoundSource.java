// Stand-in of the host (README).
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, HOSTILE }
