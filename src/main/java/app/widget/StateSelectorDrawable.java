package app.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link StateListDrawable} that allows easy management of state-specific drawables.
 * This class acts as a wrapper around the standard StateListDrawable, providing
 * getters and setters for the default, pressed, checked, disabled, focused and selected states.
 */
public class StateSelectorDrawable extends StateListDrawable {

    // Constants representing the different view states.
    private static final int[] EMPTY_STATE_SET = new int[]{};
    private static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    /**
     * A negative attribute matches when the view is not enabled.
     */
    private static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    private static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    private static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};

    // Map to store drawables associated with each state, in the order the states were first set.
    private final LinkedHashMap stateDrawables = new LinkedHashMap();

    public StateSelectorDrawable() {
    }

    public Drawable getCheckedDrawable() {
        return (Drawable) this.stateDrawables.get(CHECKED_STATE_SET);
    }

    @Override
    public void addState(int[] state, Drawable drawable) {
        // StateListDrawable uses the first matching state set, and EMPTY_STATE_SET matches every
        // state. So the default should be set last.
        if (drawable != null && this.stateDrawables.containsKey(state)) {
            // A state set again gets its new drawable in its old place: the list is built afresh.
            this.stateDrawables.put(state, drawable);
            selectDrawable(-1);
            setConstantState((DrawableContainerState) new StateListDrawable().getConstantState());
            for (Object entry : this.stateDrawables.entrySet()) {
                Drawable stateDrawable = (Drawable) ((Map.Entry) entry).getValue();
                super.addState((int[]) ((Map.Entry) entry).getKey(), stateDrawable);
                stateDrawable.setCallback(this);
            }
            onStateChange(getState());
            invalidateSelf();
            return;
        }
        super.addState(state, drawable);
        // A null drawable still reaches super but is not recorded, so the getter keeps returning
        // any earlier drawable.
        if (drawable == null) {
            return;
        }
        this.stateDrawables.put(state, drawable);
    }

    public Drawable getDefaultDrawable() {
        return (Drawable)this.stateDrawables.get(EMPTY_STATE_SET);
    }

    public Drawable getDisabledDrawable() {
        return (Drawable)this.stateDrawables.get(DISABLED_STATE_SET);
    }

    public Drawable getFocusedDrawable() {
        return (Drawable)this.stateDrawables.get(FOCUSED_STATE_SET);
    }

    public Drawable getPressedDrawable() {
        return (Drawable)this.stateDrawables.get(PRESSED_STATE_SET);
    }

    public Drawable getSelectedDrawable() {
        return (Drawable)this.stateDrawables.get(SELECTED_STATE_SET);
    }

    public void setCheckedDrawable(Drawable drawable) {
        this.addState(CHECKED_STATE_SET, drawable);
    }

    public void setDefaultDrawable(Drawable drawable) {
        this.addState(EMPTY_STATE_SET, drawable);
    }

    public void setDisabledDrawable(Drawable drawable) {
        this.addState(DISABLED_STATE_SET, drawable);
    }

    public void setFocusedDrawable(Drawable drawable) {
        this.addState(FOCUSED_STATE_SET, drawable);
    }

    public void setPressedDrawable(Drawable drawable) {
        this.addState(PRESSED_STATE_SET, drawable);
    }

    public void setSelectedDrawable(Drawable drawable) {
        this.addState(SELECTED_STATE_SET, drawable);
    }
}
