/*
 * A constraint widget that owns a list of child widgets. It clears the list on D and, on F, runs
 * its own F and then passes the same solver cache to each child.
 */
package widget.group;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import solver.SolverCache;

public class WidgetGroup extends ConstraintWidget {
    // widgets contained in this group
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void D() {
        children.clear();
        super.D();
    }

    public void updateChildren() {
        if (children == null) {
            return;
        }
        // Walks nested groups depth first; the size is read once before the loop.
        for (int i = 0, children_size = children.size(); i < children_size; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetGroup) {
                ((WidgetGroup)widget).updateChildren();
            }
        }
    }

    @Override
    public final void F(SolverCache cache) {
        super.F(cache);
        // count is fixed before the loop, so children must not change while F runs.
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.F(cache);
        }
    }
}
