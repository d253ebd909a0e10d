package app.galvaren.edit;

/**
 * GalvaRenEditBase calls inject at most once per screen instance.
 */
public interface GalvaRenEditInjector {
    void inject();
}
