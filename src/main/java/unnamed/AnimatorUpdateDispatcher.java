package unnamed;

import android.animation.ValueAnimator;

/** Applies each animated colour to the card background of the holder (kind 4). */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((PricingCardViewHolder) target).binding.cardView.setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
