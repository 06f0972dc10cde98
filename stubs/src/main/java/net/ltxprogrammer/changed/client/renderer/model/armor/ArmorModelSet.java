// Stand-in for Changed: ArmorModelSet, the armour models a humanoid renderer is given.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import net.ltxprogrammer.changed.entity.ChangedEntity;

public class ArmorModelSet<T extends ChangedEntity, M extends LatexHumanoidArmorModel<T, M>> {
}
