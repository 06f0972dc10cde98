// Stand-in for Minecraft 1.20.1: PlayerModel, only the members this mod uses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_;
    public final ModelPart f_103375_;
    public final ModelPart f_103376_;
    public final ModelPart f_103377_;
    public final ModelPart f_103378_;

    /**
     * Ignores slim; Minecraft keeps it to shift the arm when placing a held item.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.f_103374_ = part(root, "left_sleeve");
        this.f_103375_ = part(root, "right_sleeve");
        this.f_103376_ = part(root, "left_pants");
        this.f_103377_ = part(root, "right_pants");
        this.f_103378_ = part(root, "jacket");
    }

    @Override
    public void m_8009_(boolean visible) {
        super.m_8009_(visible);
        f_103374_.f_104207_ = visible;
        f_103375_.f_104207_ = visible;
        f_103376_.f_104207_ = visible;
        f_103377_.f_104207_ = visible;
        f_103378_.f_104207_ = visible;
    }
}
