// Stand-in for Forge 47 (Minecraft 1.20.1): FMLClientSetupEvent, only the members this mod uses.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent() {
    }
}
