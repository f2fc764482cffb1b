package com.google.android.gms.ads.b;

import b.c.a.a.c.n;

public final class a_2 {
    /**
     * Holds the same value as n.a, copied when this class is initialized.
     */
    public static final String a = n.a;
}
