/*
 * Twenty-two abbreviated replenishment cases; each constant's ordinal follows its position in this
 * list.
 */
package ru.solsatro.ui.features.replenishment;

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
    SRSLS,
}
