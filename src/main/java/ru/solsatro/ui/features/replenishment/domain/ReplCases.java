/*
 * Declares twenty-two replenishment case constants, in order from FPA to SRSLS.
 */
package ru.solsatro.ui.features.replenishment.domain;

public enum ReplCases {
    FPA,
    FPAE,
    PABDE,
    FK,
    FKE,
    IR,
    IRE,
    FR,
    FRE,
    WCR,
    WB,
    WD,
    WE,
    SAP,
    SAPE,
    SR,
    SRE,
    SRBCS,
    IRB,
    SRSL,
    SRSLE,
    SRSLS
}
