/*
 * Shows a container view and plays a pop-in on an image inside it, from a drawable resource or
 * from a URL loaded with Glide. Both functions build the same AnimatorSet: scale and fade-in
 * together for 2000 ms, then a 500 ms fade-out, after which the container may be hidden.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

fun animateImageResource(
  ll: View,
  imageView: ImageView,
  ResId: Int,
  fragment: Fragment
) {
  ll.visibility = View.VISIBLE
  imageView.setImageResource(ResId)
  val animatorX =
    ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f)
  animatorX.duration = 2000
  val animatorY =
    ObjectAnimator.ofFloat(imageView, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f)
  animatorY.duration = 2000
  val animatorAlpha1 = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f)
  animatorAlpha1.duration = 500
  val animatorAlpha =
    ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
  animatorAlpha.duration = 2000
  val animatorSet = AnimatorSet()
  // The scale keyframes are spread evenly, so seven values give six steps of about 333 ms each.
  // The alpha ramp reaches 1 after the first of nine steps, about 222 ms, and holds until the
  // fade-out.
  animatorSet.play(animatorX).with(animatorY).with(animatorAlpha).before(animatorAlpha1)
  animatorSet.start()
  animatorSet.addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      // This callback fires after the full 2500 ms. If the fragment is no longer visible, the
      // container stays VISIBLE.
      if (fragment.isVisible) ll.visibility = View.GONE
    }
  })
}

fun animateImageUrl(
  ll: View,
  imageView: ImageView,
  url: String?,
  fragment: Fragment
) {
  ll.visibility = View.VISIBLE
  // Glide loads asynchronously, so the picture may appear after the scale-in has begun.
  Glide.with(imageView).load(url).into(imageView)
  val animatorX =
    ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f)
  animatorX.duration = 2000
  val animatorY =
    ObjectAnimator.ofFloat(imageView, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f)
  animatorY.duration = 2000
  val animatorAlpha1 = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f)
  animatorAlpha1.duration = 500
  val animatorAlpha =
    ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
  animatorAlpha.duration = 2000
  val animatorSet = AnimatorSet()
  animatorSet.play(animatorX).with(animatorY).with(animatorAlpha).before(animatorAlpha1)
  animatorSet.start()
  animatorSet.addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      if (fragment.isVisible) {
        ll.visibility = View.GONE
      }
    }
  })
}
