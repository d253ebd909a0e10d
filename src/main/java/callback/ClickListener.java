package callback;

import android.view.View;

/**
 * The click listener that data binding generates: hands the click to its binding with the
 * listener's source id.
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId);
    }

    public final ClickCallback callback;
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }
}
