/*
 * Stand-in for AnyLayer 3.x (per.goweii.anylayer): Layer, the base of the dialog and popup layers.
 * No registry serves AnyLayer (it is published on JitPack only), so this holds only the members
 * the app calls: data binding, click wiring by view id, show/dismiss and getView.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    /** Called each time the layer is shown, after its content view exists. */
    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    /** Makes the enter and exit animators of a view of the layer. */
    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    private static final class Click {
        final OnClickListener listener;
        final boolean dismiss;
        final int[] ids;

        Click(OnClickListener listener, boolean dismiss, int[] ids) {
            this.listener = listener;
            this.dismiss = dismiss;
            this.ids = ids;
        }
    }

    private final List<Click> clicks = new ArrayList<>();
    private DataBinder dataBinder;
    private View contentView;

    public Layer bindData(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    /** Calls listener when one of the views with these ids is clicked. */
    public Layer onClick(OnClickListener listener, int... viewIds) {
        addClick(new Click(listener, false, viewIds));
        return this;
    }

    /** Dismisses the layer, then calls listener, when one of the views with these ids is clicked. */
    public Layer onClickToDismiss(OnClickListener listener, int... viewIds) {
        addClick(new Click(listener, true, viewIds));
        return this;
    }

    /** Dismisses the layer when one of the views with these ids is clicked. */
    public Layer onClickToDismiss(int... viewIds) {
        addClick(new Click(null, true, viewIds));
        return this;
    }

    public abstract void show();

    public abstract void dismiss();

    /** The view with this id in the content, or null before the content exists. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    /** Subclasses hand over the content view once they have made it; the clicks are wired to it. */
    protected final void attachContent(View content) {
        contentView = content;
        for (Click click : clicks) {
            wire(click);
        }
    }

    protected final View contentView() {
        return contentView;
    }

    /** Subclasses call this when the layer is being shown. */
    protected final void dispatchBind() {
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
    }

    private void addClick(Click click) {
        clicks.add(click);
        if (contentView != null) {
            wire(click);
        }
    }

    private void wire(Click click) {
        if (click.ids == null) {
            return;
        }
        for (int id : click.ids) {
            View view = contentView.findViewById(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (click.dismiss) {
                    dismiss();
                }
                if (click.listener != null) {
                    click.listener.onClick(Layer.this, v);
                }
            });
        }
    }
}
