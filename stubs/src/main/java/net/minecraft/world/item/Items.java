// Stand-in for Minecraft 1.20.1: Items, only the members this mod uses.
package net.minecraft.world.item;

/**
 * Each is a plain default Item, without Minecraft's subclass and properties.
 */
public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_41912_ = new Item(new Item.Properties());
    public static final Item f_42110_ = new Item(new Item.Properties());
    public static final Item f_42127_ = new Item(new Item.Properties());
    public static final Item f_42454_ = new Item(new Item.Properties());
    public static final Item f_42496_ = new Item(new Item.Properties());
    public static final Item f_42536_ = new Item(new Item.Properties());
    public static final Item f_42615_ = new Item(new Item.Properties());
    public static final Item f_42616_ = new Item(new Item.Properties());
    public static final Item f_151049_ = new Item(new Item.Properties());
}
