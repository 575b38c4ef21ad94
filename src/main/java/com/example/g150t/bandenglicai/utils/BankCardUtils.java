/*
 * Checks card numbers by the Luhn checksum alone. Spaces, dashes or a single digit fail the regex
 * before any sum is made.
 */
package com.example.g150t.bandenglicai.utils;

public class BankCardUtils {

    /** Luhn check of a card number made of digits only. */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        boolean dbl = false;
        // From the right, every second digit is doubled, so 7 becomes 14 and then 5. For "18" the
        // sum is 8 + 2 = 10, which passes.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }
}
