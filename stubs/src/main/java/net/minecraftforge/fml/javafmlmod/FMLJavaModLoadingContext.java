// Stand-in for Forge 47 (Minecraft 1.20.1): FMLJavaModLoadingContext, only the members this mod uses.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
