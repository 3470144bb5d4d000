package util;

/**
 * Enum constants kept as 1-based int codes: the codes of an enum with n constants, and whether a
 * code is a given constant.
 */
public final class IntArrayProvider {
    private IntArrayProvider() {
    }

    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static boolean matches(int code, int constant) {
        return code == constant;
    }
}
