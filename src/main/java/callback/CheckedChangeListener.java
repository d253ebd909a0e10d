package callback;

import android.widget.CompoundButton;

/**
 * The checked-change listener that data binding generates: hands the change to its binding with
 * the listener's source id.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedCallback {
        void onCheckedChange(int sourceId, boolean checked);
    }

    public final CheckedCallback callback;
    public final int sourceId;

    public CheckedChangeListener(CheckedCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.onCheckedChange(sourceId, checked);
    }
}
