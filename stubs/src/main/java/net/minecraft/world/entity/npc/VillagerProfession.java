// Stand-in for Minecraft 1.20.1: VillagerProfession, only the members this mod uses.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    public static final VillagerProfession f_35593_ = new VillagerProfession("leatherworker");

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
