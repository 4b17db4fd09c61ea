package com.bramerel.beauty;

public final class R {
    private R() {}
}
