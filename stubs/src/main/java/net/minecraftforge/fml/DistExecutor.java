// Stand-in for Forge 47 (Minecraft 1.20.1): DistExecutor, only the members this mod uses.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** Runs the code when the running side (system property forge.dist, default CLIENT) is dist. */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (currentDist() == dist) toRun.get().run();
    }

    private static Dist currentDist() {
        return "DEDICATED_SERVER".equalsIgnoreCase(System.getProperty("forge.dist", "CLIENT")) ? Dist.DEDICATED_SERVER : Dist.CLIENT;
    }
}
