package com.google.android.gms.ads.b;

import b.c.a.a.c.n;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    /**
     * Holds the same value as n.a, copied when this class is initialized.
     */
    public static final String a = n.a;

    private final List<String> testDevices = new ArrayList<String>();

    /** Adds a test device. */
    public a_2 a(String device) {
        testDevices.add(device);
        return this;
    }

    /** Builds the request: the test devices. */
    public List<String> a() {
        return new ArrayList<String>(testDevices);
    }
}
