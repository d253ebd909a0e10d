package rentevia.mvi

/** Asks the middleware to show the dialog for the operation SetOperation chose. */
object ShowDialogTap : GalvaRenEditAction
