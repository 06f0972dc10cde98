// Stand-in for JEI: RecipeType, only the members this mod uses.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;

    public RecipeType(ResourceLocation uid) {
        this.uid = uid;
    }

    public static <T> RecipeType<T> create(String namespace, String path) {
        return new RecipeType<>(new ResourceLocation(namespace, path));
    }

    public ResourceLocation getUid() {
        return this.uid;
    }
}
