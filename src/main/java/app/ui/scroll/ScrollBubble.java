/*
 * Supplies the bubble and track views for a fast scroller. The track is a plain View with an inset
 * background drawable, and getScroller().l() decides its inset sides and swaps its size between
 * two dimension resources. The bubble is inflated from a layout and must be a TextView. Both views
 * are kept in fields set by the inflate and create methods and read later. computeOffset therefore
 * needs both views created, and the track animator needs the bubble. A visibility animation on the
 * bubble drives the track animator, and no hide animator is provided.
 */
package app.ui.scroll;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.i_2;

import android.support.v4.content.ContextCompat;

public class ScrollBubble extends FastScrollViewProvider {
    private View bubbleView;
    private View trackView;

    @Override
    public int computeOffset() {
        float distance;
        int bubbleSize;
        // When l() is true heights are used, otherwise widths. E.g. a 200 track and a 60 bubble
        // give 100 - 60 = 40; a bubble larger than half the track gives a negative offset.
        if (getScroller().l()) {
            distance = trackView.getHeight() / 2.0f;
            bubbleSize = bubbleView.getHeight();
        } else {
            distance = trackView.getWidth() / 2.0f;
            bubbleSize = bubbleView.getWidth();
        }
        return (int) (distance - bubbleSize);
    }

    @Override
    protected ScrollViewBehavior createTrackAnimator() {
        // Reads bubbleView, so inflateBubbleView must have run first.
        return new BubbleBehavior(
                new VisibilityAnimation.Builder(bubbleView)
                        .setPivotXRelative(1.0f)
                        .setPivotYRelative(1.0f)
                        .build()
        );
    }

    @Override
    public TextView getBubbleView() {
        // The inflated layout's root must be a TextView, or this cast throws ClassCastException.
        return (TextView) bubbleView;
    }

    @Override
    public View inflateBubbleView(ViewGroup trackView) {
        // Inflated against the parent for its layout params but not attached; the caller adds it.
        bubbleView = LayoutInflater
                .from(getContext())
                .inflate(com.futuremind.recyclerviewfastscroll.e_2.a, trackView, false);
        return bubbleView;
    }

    @Override
    protected ScrollViewBehavior createHideAnimator() {
        // Null means no hide animator.
        return null;
    }

    @Override
    public View createTrackView(ViewGroup viewGroup) {
        trackView = new View(getContext());
        // The c_2.c inset goes on the left and right sides when l() is true and on the top and
        // bottom otherwise.
        final int trackVerticalMargin = getScroller().l() ? 0 : getContext().getResources().getDimensionPixelSize(com.futuremind.recyclerviewfastscroll.c_2.c);
        final int trackHorizontalMargin = getScroller().l() ? getContext().getResources().getDimensionPixelSize(com.futuremind.recyclerviewfastscroll.c_2.c) : 0;
        InsetDrawable drawable = new InsetDrawable(
                ContextCompat.getDrawable(
                        getContext(),
                        com.futuremind.recyclerviewfastscroll.d_2.a
                ),
                trackHorizontalMargin, trackVerticalMargin, trackHorizontalMargin, trackVerticalMargin
        );
        i_2.d(trackView, drawable);
        // Width and height swap the c_2.a and c_2.b dimensions depending on l().
        int width = getContext().getResources().getDimensionPixelSize(
                getScroller().l()
                        ? com.futuremind.recyclerviewfastscroll.c_2.a
                        : com.futuremind.recyclerviewfastscroll.c_2.b
        );
        int height = getContext().getResources().getDimensionPixelSize(
                getScroller().l()
                        ? com.futuremind.recyclerviewfastscroll.c_2.b
                        : com.futuremind.recyclerviewfastscroll.c_2.a
        );
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        trackView.setLayoutParams(layoutParams);
        return trackView;
    }
}
