/*
 * Computes Reed-Solomon error-correction symbols over a ZXing GenericGF field and writes them into
 * the tail of the caller's array. Generator polynomials are built on demand and cached by degree,
 * so later calls needing the same or a smaller degree reuse them.
 */
package app.ecc;

import com.google.zxing.common.reedsolomon.GenericGF;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    private final GenericGF field;
    private final List<GaloisPolynomial> cachedGenerators;
    
    public ReedSolomonEncoder(GenericGF field) {
        this.field = field;
        this.cachedGenerators = new ArrayList<>();
        cachedGenerators.add(new GaloisPolynomial(field, new int[]{1}));
    }
    
    /**
     * Entry d is entry d-1 multiplied by the degree-one polynomial {1, exp(d-1+generatorBase)},
     * and entry 0 is the constant 1. Asking for degree 3 from a fresh cache builds entries 1, 2
     * and 3.
     */
    private GaloisPolynomial buildGenerator(int degree) {
        if (degree >= cachedGenerators.size()) {
            GaloisPolynomial lastGenerator = cachedGenerators.get(cachedGenerators.size() - 1);
            for (int d = cachedGenerators.size(); d <= degree; d++) {
                GaloisPolynomial nextGenerator = lastGenerator.multiply(new GaloisPolynomial(field, new int[]{1, GaloisPolynomial.exp(field, d - 1 + field.getGeneratorBase())}));
                cachedGenerators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return cachedGenerators.get(degree);
    }
    
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        
        GaloisPolynomial generator = buildGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisPolynomial info = new GaloisPolynomial(field, infoCoefficients);
        // Shifts the data up by ecBytes places, so the remainder of dividing by the generator
        // supplies the check symbols.
        info = info.multiplyByMonomial(ecBytes, 1);
        GaloisPolynomial[] divResult = info.divide(generator);
        int[] remainder = divResult[1].getCoefficients();
        
        // Example: a length of 10 and ecBytes of 4 give dataBytes 6. A remainder of 3 coefficients
        // leaves a zero at index 6 and fills indexes 7 to 9.
        int leadingZeros = ecBytes - remainder.length;
        for (int i = 0; i < leadingZeros; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(remainder, 0, toEncode, dataBytes + leadingZeros, remainder.length);
    }
}
