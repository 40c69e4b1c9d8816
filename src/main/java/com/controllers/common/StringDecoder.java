package com.controllers.common;

/** A call form of the string decoder; hands on to strings.StringTable. */
public enum StringDecoder {
    INSTANCE;

    public String decode(int id) { return strings.StringTable.get(id); }
}
