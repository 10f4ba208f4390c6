// Stand-in of the host (README).
package net.minecraft.nbt;

import java.util.*;

/** Plain tag values by key. */
public class CompoundTag extends LinkedHashMap<String, Object> { }
