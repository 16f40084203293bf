/*
 * Polynomial arithmetic over a finite field. multiply convolves coefficients, multiplyByMonomial
 * shifts and scales, and divide does long division returning quotient and remainder. Field
 * products go through exp and log tables, built once per field and cached in TABLES. Every result
 * is a new polynomial that the constructor trims of leading zeros.
 */
package app.ecc;

import com.google.zxing.common.reedsolomon.GenericGF;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Polynomial over one of ZXing's GenericGF fields, coefficients from the highest degree down.
 * ZXing keeps its own polynomial class and the field's arithmetic package-private, so the exp and
 * log tables are built here from the field's size and primitive polynomial, which GenericGF states
 * publicly only in its toString ("GF(0x11d,256)").
 */
final class GaloisPolynomial {
    private static final Map<GenericGF, int[][]> TABLES = new ConcurrentHashMap<>();

    private final GenericGF field;
    private final int[] coefficients;

    GaloisPolynomial(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int firstNonZero = 0;
        // Stops one short of the end, so an all-zero input keeps a single zero: [0, 0, 0] becomes
        // [0].
        while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, firstNonZero, coefficients.length);
    }

    /** The field's generator raised to the given power. */
    static int exp(GenericGF field, int power) {
        return tables(field)[0][power];
    }

    int[] getCoefficients() {
        return coefficients;
    }

    GaloisPolynomial multiply(GaloisPolynomial other) {
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                // Field addition is XOR, so products landing on the same degree are XORed
                // together.
                product[i + j] ^= multiply(field, coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisPolynomial(field, product);
    }

    GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = multiply(field, coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }

    /** Returns the quotient and the remainder. */
    GaloisPolynomial[] divide(GaloisPolynomial other) {
        int[][] tables = tables(field);
        // Inverse of the divisor's leading coefficient. Its log is size - 1 minus that
        // coefficient's log, so the two logs sum to size - 1, which multiply reduces to exp[0],
        // that is 1.
        int inverseLeading = tables[0][field.getSize() - 1 - tables[1][other.coefficients[0]]];
        int[] quotient = new int[Math.max(1, coefficients.length - other.coefficients.length + 1)];
        GaloisPolynomial remainder = this;
        while (remainder.coefficients.length >= other.coefficients.length && remainder.coefficients[0] != 0) {
            int degreeDifference = remainder.coefficients.length - other.coefficients.length;
            int scale = multiply(field, remainder.coefficients[0], inverseLeading);
            // Dividing length 6 by length 3 gives a four-slot quotient. The first pass has
            // degreeDifference 3 and writes slot 0, the highest term.
            quotient[quotient.length - 1 - degreeDifference] = scale;
            int[] next = remainder.coefficients.clone();
            // term is as long as the remainder and leads with the same coefficient, so XORing
            // clears the leading term and the constructor drops it.
            int[] term = other.multiplyByMonomial(degreeDifference, scale).coefficients;
            for (int i = 0; i < term.length; i++) {
                next[i] ^= term[i];
            }
            remainder = new GaloisPolynomial(field, next);
        }
        return new GaloisPolynomial[]{new GaloisPolynomial(field, quotient), remainder};
    }

    private static int multiply(GenericGF field, int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[][] tables = tables(field);
        // Logs add modulo size - 1: in a 256-element field, logs 200 and 100 give exp index 45.
        return tables[0][(tables[1][a] + tables[1][b]) % (field.getSize() - 1)];
    }

    /** Index 0 holds the exp table, index 1 the log table. */
    private static int[][] tables(GenericGF field) {
        return TABLES.computeIfAbsent(field, f -> {
            String name = f.toString();
            int primitive = Integer.parseInt(name.substring(name.indexOf("0x") + 2, name.indexOf(',')), 16);
            int size = f.getSize();
            int[] exp = new int[size];
            int[] log = new int[size];
            int x = 1;
            for (int i = 0; i < size; i++) {
                exp[i] = x;
                x <<= 1;
                // Doubling past the field size reduces by the primitive polynomial and masks back
                // to the field's bit width.
                if (x >= size) {
                    x = (x ^ primitive) & (size - 1);
                }
            }
            for (int i = 0; i < size - 1; i++) {
                // log[0] is never set; multiply returns before reading it when either factor is
                // zero.
                log[exp[i]] = i;
            }
            return new int[][]{exp, log};
        });
    }
}
