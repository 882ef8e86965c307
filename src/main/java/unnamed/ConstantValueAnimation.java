/*
 * Animation with no keyframes whose value is one fixed object passed through the value callback,
 * with progress as the only input that changes.
 */
package unnamed;

import java.util.Collections;

public final class ConstantValueAnimation extends BaseAnimation {
   public final Object value;

   public ConstantValueAnimation(ValueCallback lottieValueCallback, Object value) {
      // An empty keyframe list is passed up; endProgress is fixed at 1.
      super(Collections.EMPTY_LIST);
      this.setValueCallback(lottieValueCallback);
      this.value = value;
   }

   @Override
   public final void setProgress(float progress) {
      this.progress = progress;
   }

   @Override
   public final float endProgress() {
      return 1.0F;
   }

   @Override
   public final Object getValue() {
      // Both keyframe slots get the same value and the frame bounds are 0, so only progress varies
      // between calls.
      return this.valueCallback.getValueInternal(0.0F, 0.0F, this.value, this.value, this.progress, this.progress, this.progress);
   }

   @Override
   public final Object getFrameValue(Frame frame, float ratio) {
      return this.getValue();
   }

   @Override
   public final void notifyListeners() {
      // Listeners are told only once a value callback is set.
      if (this.valueCallback != null) {
         super.notifyListeners();
      }
   }
}
