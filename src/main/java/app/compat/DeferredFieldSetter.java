package app.compat;

/**
 * Writes value into target.value only when run, so the assignment can be posted for later.
 */
public final class DeferredFieldSetter implements Runnable {
    public final RecreateHelper.ValueHolder target;
    public final Object value;

    public DeferredFieldSetter(RecreateHelper.ValueHolder target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        this.target.value = this.value;
    }
}
