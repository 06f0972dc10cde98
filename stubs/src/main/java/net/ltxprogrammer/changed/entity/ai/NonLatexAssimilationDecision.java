// Stand-in for Changed: NonLatexAssimilationDecision, only the members this mod uses.
package net.ltxprogrammer.changed.entity.ai;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class NonLatexAssimilationDecision {
    public final TransfurVariant<?> variant;
    public final TransfurCause cause;
    public final float progress;
    public final float amount;

    protected NonLatexAssimilationDecision(TransfurVariant<?> variant, TransfurCause cause, float progress, float amount) {
        this.variant = variant;
        this.cause = cause;
        this.progress = progress;
        this.amount = amount;
    }

    public static NonLatexAssimilationDecision fromBlockOrItem(TransfurVariant<?> variant, TransfurCause cause, float progress, float amount) {
        return new NonLatexAssimilationDecision(variant, cause, progress, amount);
    }
}
