package com.ellebex.core.utils;

import com.badlogic.gdx.Gdx;

public class Global {

    public static void log(String msg) {
        Gdx.app.log("Global", msg);
    }

    /** The number with at least two digits: 5 gives "05". */
    public static String format2(int n) {
        // Longer numbers are not cut: 123 gives "123", and -5 gives "-5".
        return String.format("%02d", n);
    }
}
