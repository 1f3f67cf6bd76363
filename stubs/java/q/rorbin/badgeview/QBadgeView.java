package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

/**
 * Stand-in for the BadgeView library (not served): a red dot drawn in the top right corner of the
 * view it is bound to, until hidden.
 */
public class QBadgeView {
    private final ShapeDrawable dot = new ShapeDrawable(new OvalShape());
    private final int size;
    private View target;

    public QBadgeView(Context context) {
        dot.getPaint().setColor(Color.RED);
        size = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public QBadgeView bindTarget(View view) {
        target = view;
        dot.setBounds(view.getWidth() - size, 0, view.getWidth(), size);
        view.getOverlay().add(dot);
        return this;
    }

    public void hide(boolean animate) {
        if (target != null) {
            target.getOverlay().remove(dot);
        }
    }
}
