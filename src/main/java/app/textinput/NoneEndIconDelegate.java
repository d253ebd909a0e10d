/*
 * r leaves nothing attached: it sets b.t to null and passes a null listener for b.n through
 * IconViewHelper.
 */
package app.textinput;

public final class NoneEndIconDelegate extends EndIconDelegate {
    public NoneEndIconDelegate(com.google.android.material.textfield.a_2 textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void r() {
        com.google.android.material.textfield.a_2 layout = b;
        layout.t = null;
        IconViewHelper.setIconListener(layout.n, null);
    }
}
