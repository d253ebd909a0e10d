package rentevia.mvi;

import app.mvi.Action;

/**
 * Реализуйте этот интерфейс, чтобы определить классы-потомки, используемые в качестве действий в [Store].
 */
public interface GalvaRenEditAction extends Action {
}
