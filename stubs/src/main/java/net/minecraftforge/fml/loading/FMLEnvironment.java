// Stand-in for Forge's loading environment. The side is the client, as the mod loader stand-in
// applies the mixins for; a host that runs as a dedicated server sets it.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
