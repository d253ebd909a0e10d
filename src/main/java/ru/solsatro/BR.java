package ru.solsatro;

/** Binding resource ids (generated in a normal build); the Impl classes use 13 for vm. 0 is _all. */
public class BR {
    public static final int _all = 0;
    public static final int vm = 13;
}
