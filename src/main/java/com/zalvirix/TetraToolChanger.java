package com.zalvirix;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Its work is done by the mixins that tetratoolchanger.mixins.json lists.
 */
@Mod("tetratoolchanger")
public class TetraToolChanger {
}
