/*
 * Converts between byte arrays and standard Base64 text, using the '+' and '/' alphabet and '='
 * padding, through two static methods; the private constructor blocks instances. encode takes the
 * input in 3-byte groups and writes four characters for each group. decode first checks the length
 * and every character, then sizes its output from the trailing padding, and then rebuilds the
 * bytes four characters at a time.
 */
package com.welmelix.widevinelibrary;

class Base64Codec {

    private static final java.lang.String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private static final char PAD_CHAR = '=';

    private Base64Codec() {
    }

    public static String encode(final byte[] original) {
        if (original == null || original.length == 0) return "";
        // Each full or partial 3-byte group takes four characters, so 4 input bytes give 4 + 4 = 8
        // characters.
        final char[] resultString = new char[((original.length / 3) * 4) + (((original.length % 3) > 0) ? 4 : 0)];
        int resultStringIndex = 0;

        final int[] values = new int[3];
        int valueCount = 0;
        for (int index = 0; index < original.length; ++index) {
            // Masking with 255 turns the signed byte into 0..255, so the right shifts below bring
            // in no sign bits.
            values[valueCount++] = (original[index] & 255);
            // A final group of 1 or 2 bytes is flushed here: its unused slots are still 0 from the
            // reset, and its missing characters become '='. For example, the single byte 0x4D
            // gives 19 then 16, which is "TQ==".
            if (valueCount == 3 || index == original.length - 1) {
                resultString[resultStringIndex++] = ALPHABET.charAt(values[0] >>> 2);
                resultString[resultStringIndex++] = ALPHABET.charAt(((values[0] & 3) << 4) | (values[1] >>> 4));
                resultString[resultStringIndex++] = (valueCount > 1)
                        ? (ALPHABET.charAt(((values[1] & 15) << 2) | (values[2] >>> 6)))
                        : PAD_CHAR;
                resultString[resultStringIndex++] = (valueCount > 2)
                        ? ALPHABET.charAt(values[2] & 63)
                        : PAD_CHAR;
                // The reset stops bytes from the previous group from leaking into a shorter final
                // group.
                for (int i = 0; i < 3; i++) {
                    values[i] = 0;
                }
                valueCount = 0;
            }
        }
        return new String(resultString);
    }


    public static byte[] decode(final String base64String) throws Exception {
        if (base64String == null || base64String.length() == 0) return new byte[0];
        if ((base64String.length() % 4) != 0) {
            throw new Exception("The length of a Base64 string must be a multiple of 4.");
        }

        // The scan stops at a trailing "=" or "==". An '=' anywhere else, or any character outside
        // the alphabet, fails indexOf and throws.
        for (int index = 0; index < base64String.length(); ++index) {
            char currentCharacter = base64String.charAt(index);
            if ((index == (base64String.length() - 1) && currentCharacter == PAD_CHAR)
                    || (index == (base64String.length() - 2) && currentCharacter == PAD_CHAR
                    && base64String.charAt(index + 1) == PAD_CHAR)) {
                break;
            }
            if (ALPHABET.indexOf(currentCharacter) == -1) {
                throw new Exception("An invalid character is found in the Base64 string.");
            }
        }

        // Each trailing '=' removes one output byte, so "TQ==" gives 3 - 2 = 1 byte.
        int decodedLength = base64String.length() / 4 * 3;
        if (base64String.charAt(base64String.length() - 1) == PAD_CHAR) {
            decodedLength--;
        }
        if (base64String.charAt(base64String.length() - 2) == PAD_CHAR) {
            decodedLength--;
        }

        final byte[] decodedBytes = new byte[decodedLength];
        final char[] base64Characters = new char[4];
        int base64CharacterCount = 0;
        int decodedBytesIndex = 0;

        for (int index = 0; index < base64String.length(); ++index) {
            base64Characters[base64CharacterCount++] = base64String.charAt(index);
            if (base64CharacterCount == 4) {
                // The first character supplies the top 6 bits. The cast keeps only the low 8 bits,
                // and the OR on the next line adds the top 2 bits of the second character.
                decodedBytes[decodedBytesIndex] = (byte)(ALPHABET.indexOf(base64Characters[0]) << 2);

                int base64Character1Value = ALPHABET.indexOf(base64Characters[1]);
                decodedBytes[decodedBytesIndex++] |= (base64Character1Value >>> 4);
                // Validation has already confirmed that padding can only appear in the last group,
                // so breaking here ends decoding with the output array exactly filled.
                if (base64Characters[2] == PAD_CHAR) {
                    break;
                }
                decodedBytes[decodedBytesIndex] = (byte)((base64Character1Value & 15) << 4);

                int base64Character2Value = ALPHABET.indexOf(base64Characters[2]);
                decodedBytes[decodedBytesIndex++] |= (base64Character2Value >>> 2);
                if (base64Characters[3] == PAD_CHAR) {
                    break;
                }
                decodedBytes[decodedBytesIndex] = (byte)((base64Character2Value & 3) << 6);

                int base64Character3Value = ALPHABET.indexOf(base64Characters[3]);
                decodedBytes[decodedBytesIndex++] |= base64Character3Value;
                base64CharacterCount = 0;
            }
        }
        return decodedBytes;
    }

}
