/*
 * Encodes a drawn gesture as one byte per cell, keeping the order: (0,0), (1,1), (2,2) give 0, 4,
 * 8, while the same cells reversed give 8, 4, 0.
 */
package com.example.g150t.bandenglicai.utils;

import com.example.g150t.bandenglicai.view.LockPatternView;

import java.util.List;

public class PatternUtils {

    /** One byte per cell, in drawing order: row * 3 + column (0..8). */
    public static byte[] patternToBytes(List<LockPatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return bytes;
    }
}
